/*
 * Builds the Bukkit ItemStacks the pets GUI shows: tier shop buttons, token purchase controls, a
 * stats head, category headers and one head item per pet. Each builder reads its material, display
 * name and lore from static fields of ConfigReferences, fills placeholders such as costs or token
 * counts, and turns '&' codes into colors. Lore lines are collected in the shared static Lore
 * list, which each builder fills, hands to setLore and then clears, so builders run one at a time
 * and each expects the list to start empty. The per-tier pet lists and the rarity list are built
 * once, when the class is first loaded, so ConfigReferences must already hold its values by then.
 */
package me.pets.randomtomato.Pets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.pets.randomtomato.ConfigReferences;
import me.pets.randomtomato.PlayerData;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Holds only static members, and its static field initializers run top to bottom the first time
 * the class is used, which is when the pet head builders below first run.
 */
public class PetsItems {

 /**
  * Appended to each category header name in commonPets through mythicalPets, right after a color
  * code, so the marker takes that tier's color.
  */
 static char rightArrow = '\u25b6';
 /**
  * Scratch buffer for lore lines, shared by every builder. It must stay declared above the pet
  * list fields, because those fields call the builders during class initialization and Java runs
  * static initializers in text order; below them, Lore would still be null at that point and the
  * first add would throw a NullPointerException.
  */
 static List<String> Lore = new ArrayList<>();

 // ItemStack for when you click the Random Pet item
 public static ItemStack randomPet(FileConfiguration config) {
  // Item with Enchant Glint properties
  ItemStack egg = new ItemStack(Material.valueOf(ConfigReferences.randomItem));
      // Meta
      ItemMeta eggMeta = egg.getItemMeta();
      // Item name
      eggMeta.setDisplayName(Pets.colorize(ConfigReferences.randomItemName));
      // Lore created with a for each loop
      for (String randomLore : ConfigReferences.randomItemLore) {        
   // Each %random_cost% is replaced with the configured cost, so with randomCost 500 a line
   // "&7Cost: %random_cost%" becomes "&7Cost: 500" before colorizing. Only the loop variable is
   // reassigned, so ConfigReferences.randomItemLore keeps the placeholder for the next call.
   randomLore = randomLore.replace("%random_cost%", String.valueOf(ConfigReferences.randomCost));
   // Lines are added in configured order and blank entries are kept, so the tooltip matches the
   // config list line for line.
   Lore.add(colorize(randomLore));
      }
      // Adding Lore into the Item
      eggMeta.setLore(Lore);
      // Clearing list before adding new Lore
      Lore.clear();
      // Adding ENCHANT GLINT
      eggMeta.addEnchant(Enchantment.MENDING, 1, true);
      // Hiding MENDING Enchantment from the Lore
      eggMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      // Adding the ItemMeta into the Item
      egg.setItemMeta(eggMeta);
  // Returning the item to the GUI
  return egg;
 }

 /**
  * Common tier shop button, built the same way as randomPet but with %common_cost% and no
  * enchantment glint.
  */
 public static ItemStack commonPet(FileConfiguration config) {
  // Material.valueOf is an exact enum lookup, so the configured name must match a Material
  // constant exactly or it throws IllegalArgumentException, and a null name throws
  // NullPointerException. The same holds for every builder that reads its material from
  // ConfigReferences.
  ItemStack commonPet = new ItemStack(Material.valueOf(ConfigReferences.commonItem));
      ItemMeta commonPetMeta = commonPet.getItemMeta();
      commonPetMeta.setDisplayName(colorize(ConfigReferences.commonItemName));
      // Lore created with a for each loop
      for (String commonLore : ConfigReferences.commonItemLore) {
                // Only %common_cost% is replaced here, so a placeholder for any other tier written
                // in this lore stays as literal text.
                commonLore = commonLore.replace("%common_cost%", String.valueOf(ConfigReferences.commonCost));
                Lore.add(colorize(commonLore));
            }
      commonPetMeta.setLore(Lore);
      // Clearing right after setLore leaves the buffer empty for the next builder; without it the
      // next item would show these lines followed by its own.
      Lore.clear();
      commonPet.setItemMeta(commonPetMeta);
  return commonPet;
 }
 
 /**
  * Rare tier shop button, filling %rare_cost% from ConfigReferences.rareCost.
  */
 public static ItemStack rarePet(FileConfiguration config) {
  ItemStack rarePet = new ItemStack(Material.valueOf(ConfigReferences.rareItem));
      ItemMeta rarePetMeta = rarePet.getItemMeta();
      rarePetMeta.setDisplayName(colorize(ConfigReferences.rareItemName));
      // Lore created with a for each loop
    for (String rareLore : ConfigReferences.rareItemLore) {
                rareLore = rareLore.replace("%rare_cost%", String.valueOf(ConfigReferences.rareCost));
                Lore.add(colorize(rareLore));
            }
      rarePetMeta.setLore(Lore);
      Lore.clear();
      rarePet.setItemMeta(rarePetMeta);
  return rarePet;
 }
 
 /**
  * Super rare tier shop button, and its placeholder is %super_rare_cost% with underscores between
  * all three words.
  */
 public static ItemStack superRarePet(FileConfiguration config) {
  ItemStack superRarePet = new ItemStack(Material.valueOf(ConfigReferences.superRareItem));
      ItemMeta superRarePetMeta = superRarePet.getItemMeta();
      superRarePetMeta.setDisplayName(colorize(ConfigReferences.superRareItemName));
      // Lore created with a for each loop
      for (String superRareLore : ConfigReferences.superRareItemLore) {
                superRareLore = superRareLore.replace("%super_rare_cost%", String.valueOf(ConfigReferences.superRareCost));
        Lore.add(colorize(superRareLore));
            }
      superRarePetMeta.setLore(Lore);
      Lore.clear();
      superRarePet.setItemMeta(superRarePetMeta);
  return superRarePet;
 }
 
 /**
  * Legendary tier shop button, filling %legendary_cost% from ConfigReferences.legendaryCost.
  */
 public static ItemStack legendaryPet(FileConfiguration config) {
  ItemStack legendaryPet = new ItemStack(Material.valueOf(ConfigReferences.legendaryItem));
      ItemMeta legendaryPetMeta = legendaryPet.getItemMeta();
      legendaryPetMeta.setDisplayName(colorize(ConfigReferences.legendaryItemName));
      // Lore created with a for each loop
      for (String legendaryLore : ConfigReferences.legendaryItemLore) {
                legendaryLore = legendaryLore.replace("%legendary_cost%", String.valueOf(ConfigReferences.legendaryCost));
                Lore.add(colorize(legendaryLore));
            }
      legendaryPetMeta.setLore(Lore);
      Lore.clear();
      legendaryPet.setItemMeta(legendaryPetMeta);
  return legendaryPet;
 }
 
 /**
  * Mythical tier shop button, filling %mythical_cost% from ConfigReferences.mythicalCost.
  */
 public static ItemStack mythicalPet(FileConfiguration config) {
  ItemStack mythicalPet = new ItemStack(Material.valueOf(ConfigReferences.mythicalItem));
      ItemMeta mythicalPetMeta = mythicalPet.getItemMeta();
      mythicalPetMeta.setDisplayName(colorize(ConfigReferences.mythicalItemName));
      // Lore created with a for each loop
      for (String mythicalLore : ConfigReferences.mythicalItemLore) {
                mythicalLore = mythicalLore.replace("%mythical_cost%", String.valueOf(ConfigReferences.mythicalCost));
                Lore.add(colorize(mythicalLore));
            }
      mythicalPetMeta.setLore(Lore);
      Lore.clear();
      mythicalPet.setItemMeta(mythicalPetMeta);
  return mythicalPet;
 }
 
 /**
  * Shows how many tokens the player has picked and their total price, using the
  * PetsGuiClick.purchaseTokens map keyed by the Player object. The amount and cost are fixed into
  * the lore when the item is built, so the item shows the map's value as of this call and has to
  * be rebuilt to show a later change.
  */
 public static ItemStack purchaseTokens(Player player, FileConfiguration config) {
  ItemStack purchaseTokens = new ItemStack(Material.SUNFLOWER);
      ItemMeta purchaseTokensMeta = purchaseTokens.getItemMeta();
      purchaseTokensMeta.setDisplayName(colorize(ConfigReferences.purchaseTokensName));
      // If the purchase map doesn't contain the player, it is added to the map as a key with a value of 0
      if (!PetsGuiClick.purchaseTokens.containsKey(player)) {
    // Seeding 0 keeps the get calls below from returning null, which would throw a
    // NullPointerException when unboxed to int.
    PetsGuiClick.purchaseTokens.put(player, 0);
      }
    // Getting the token cost from the given config
      int tokenCost = config.getInt("token-cost");
      // Multiplying the token cost with the amount of tokens the player selected
    int cost = (PetsGuiClick.purchaseTokens.get(player) * tokenCost);
      // Lore created with a for each loop
      for (String purchaseLore : ConfigReferences.purchaseTokensLore) {
                // getInt yields 0 when token-cost is absent, which makes every cost 0. For
                // example, with 3 tokens selected and token-cost 50, the cost is 3 * 50 = 150, so
                // "%amount% for %cost%" renders as "3 for 150".
                purchaseLore = purchaseLore.replace("%amount%", String.valueOf(PetsGuiClick.purchaseTokens.get(player)));
                purchaseLore = purchaseLore.replace("%cost%", String.valueOf(cost));
                Lore.add(colorize(purchaseLore));
            }
      purchaseTokensMeta.setLore(Lore);
      Lore.clear();
      purchaseTokens.setItemMeta(purchaseTokensMeta);
  return purchaseTokens;
 }
 
 /**
  * Minus control for the token amount, built on the head Pets.getHead returns for the key "Minus".
  * Its lore has no placeholders.
  */
 public static ItemStack minusTokens() {
  // Using a custom head provided by Pets
  ItemStack minusTokens = new ItemStack(Pets.getHead("Minus"));
      ItemMeta minusTokensMeta = minusTokens.getItemMeta();
      minusTokensMeta.setDisplayName(colorize(ConfigReferences.minusTokensName));
      // Lore created with a for each loop
      for (String minusLore : ConfigReferences.minusTokensLore) {
       Lore.add(colorize(minusLore));
            }
      minusTokensMeta.setLore(Lore);
      Lore.clear();
      minusTokens.setItemMeta(minusTokensMeta);
  return minusTokens;
 }
 
 /**
  * Plus control, the counterpart of minusTokens, built on the head for the key "Plus". Its lore
  * likewise has no placeholders.
  */
 public static ItemStack plusTokens() {
  // Using a custom head provided by Pets
  ItemStack plusTokens = new ItemStack(Pets.getHead("Plus"));
      ItemMeta plusTokensMeta = plusTokens.getItemMeta();
      plusTokensMeta.setDisplayName(colorize(ConfigReferences.plusTokensName));
      // Lore created with a for each loop
      for (String plusLore : ConfigReferences.plusTokensLore) {
       Lore.add(colorize(plusLore));
            }
      plusTokensMeta.setLore(Lore);
      Lore.clear();
      plusTokens.setItemMeta(plusTokensMeta);
  return plusTokens;
 }
 
 /**
  * Stats head for the viewing player, showing that player's skin and their token count.
  */
 public static ItemStack playerHead(Player player) {
  // The data is looked up by player name, not by UUID, and getTokens below is called with that
  // same name.
  PlayerData playerData = PlayerData.getPlayerData(player.getName());
  // Head item that shows the player's skin
  ItemStack playerHead = new ItemStack(Material.PLAYER_HEAD);
      // SkullMeta that enables you to change the player head into whatever player you want
      SkullMeta playerHeadMeta = (SkullMeta) playerHead.getItemMeta();
      // The cast above works because a PLAYER_HEAD stack's meta is a SkullMeta; a different
      // material would make it throw ClassCastException.
      playerHeadMeta.setDisplayName(colorize(ConfigReferences.yourStatsName));
      // Setting the player as the owner of the skull
      playerHeadMeta.setOwningPlayer(player);
      // Lore created with a for each loop
     for (String statsLore : ConfigReferences.yourStatsLore) {
       // The token count is read again for each lore line and turned into text, so 120 tokens
       // turns "&eTokens: %your_tokens%" into "&eTokens: 120".
       statsLore = statsLore.replace("%your_tokens%", String.valueOf(playerData.getTokens(player.getName())));
       Lore.add(colorize(statsLore));
            }
     playerHeadMeta.setLore(Lore);
     Lore.clear();
     playerHead.setItemMeta(playerHeadMeta);
     return playerHead;
 }
 // Rarity Sections that go from Common, Rare, Super Rare, Legendary, & Mythical
 public static ItemStack petInfo() {
  // Info book for the available pets view. Its lore is used as configured apart from color codes.
  ItemStack info = new ItemStack(Material.WRITABLE_BOOK);
      ItemMeta infoMeta = info.getItemMeta();
      infoMeta.setDisplayName(colorize(ConfigReferences.availablePetsName));
      // Lore created with a for each loop
      for (String availableLore : ConfigReferences.availablePetsLore) {
                Lore.add(colorize(availableLore));
            }
      infoMeta.setLore(Lore);
      Lore.clear();
      // As in randomPet, Mending at level 1 with the level restriction ignored gives the glint,
      // and HIDE_ENCHANTS keeps the enchantment line out of the tooltip.
      infoMeta.addEnchant(Enchantment.MENDING, 1, true);
      infoMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
      info.setItemMeta(infoMeta);
  return info;
 }
 
 /**
  * Category header that uses the common shop button's material but a fixed name and no lore.
  * colorize turns "&a&l" into color and bold codes, and the second "&a" starts the arrow in the
  * same color.
  */
 public static ItemStack commonPets() {
  // Finding the material type from the ConfigReferences class
  ItemStack commonPets = new ItemStack(Material.valueOf(ConfigReferences.commonItem));
      ItemMeta commonPetsMeta = commonPets.getItemMeta();
      // Setting a custom item name ending with the right arrow character
      commonPetsMeta.setDisplayName(colorize("&a&lCommon Pets &a" + rightArrow));
      commonPets.setItemMeta(commonPetsMeta);
  return commonPets;
 }

 /**
  * Rare header, shaped like commonPets, with its material from rareItem and its own fixed name and
  * color.
  */
 public static ItemStack rarePets() {
  ItemStack rarePets = new ItemStack(Material.valueOf(ConfigReferences.rareItem));
      ItemMeta rarePetsMeta = rarePets.getItemMeta();
      rarePetsMeta.setDisplayName(colorize("&b&lRare Pets &b" + rightArrow));
      rarePets.setItemMeta(rarePetsMeta);
  return rarePets;
 }
 
 /**
  * Super rare header, shaped like commonPets, with its material from superRareItem.
  */
 public static ItemStack superRarePets() {
  ItemStack superRarePets = new ItemStack(Material.valueOf(ConfigReferences.superRareItem));
      ItemMeta superRarePetsMeta = superRarePets.getItemMeta();
      superRarePetsMeta.setDisplayName(colorize("&d&lSuper Rare Pets &d" + rightArrow));
      superRarePets.setItemMeta(superRarePetsMeta);
  return superRarePets;
 }
 
 /**
  * Legendary header, shaped like commonPets, with its material from legendaryItem.
  */
 public static ItemStack legendaryPets() {
  ItemStack legendaryPets = new ItemStack(Material.valueOf(ConfigReferences.legendaryItem));
      ItemMeta legendaryPetsMeta = legendaryPets.getItemMeta();
      legendaryPetsMeta.setDisplayName(colorize("&e&lLegendary Pets &e" + rightArrow));
      legendaryPets.setItemMeta(legendaryPetsMeta);
  return legendaryPets;
 }
 
 /**
  * Mythical header, shaped like commonPets, with its material from mythicalItem.
  */
 public static ItemStack mythicalPets() {
  ItemStack mythicalPets = new ItemStack(Material.valueOf(ConfigReferences.mythicalItem));
      ItemMeta mythicalPetsMeta = mythicalPets.getItemMeta();
      mythicalPetsMeta.setDisplayName(colorize("&c&lMythical Pets &c" + rightArrow));
      mythicalPets.setItemMeta(mythicalPetsMeta);
  return mythicalPets;
 }
 
 /**
  * Back button on an ARROW item, and its configured lore has no placeholders.
  */
 public static ItemStack returnItem() {
  ItemStack returnItem = new ItemStack(Material.ARROW);
      ItemMeta returnItemMeta = returnItem.getItemMeta();
      returnItemMeta.setDisplayName(colorize(ConfigReferences.returnName));
      // Lore created with a for each loop
      for (String returnLore : ConfigReferences.returnItemLore) {
                Lore.add(colorize(returnLore));
            }
      returnItemMeta.setLore(Lore);
      Lore.clear();
      returnItem.setItemMeta(returnItemMeta);
  return returnItem;
 }
 
 /**
  * A new stack with no meta is returned on each call, so callers can fill many slots without
  * sharing one instance.
  */
 public static ItemStack grayGlassPane() {
  // Simple ItemStack that has no functions or values whatsoever, just a single GUI Glass Pane
  return new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
 }
 /*
  ALL HEADS HERE
 */
 /*
 COMMON PETS
 */
 
 public static List<ItemStack> common = new ArrayList<>(Arrays.asList(rabbit(), bee(), ladyBug(), pig(), fish(), cake(), cat()));
 
 /**
  * Each pet builder looks up a head by a fixed key in Pets.getHead and applies that pet's
  * configured name and lore. The common list holds seven heads in this order: rabbit, bee,
  * ladyBug, pig, fish, cake, cat. The list entries are built once at class load, while calling a
  * builder directly returns a new stack with the current config values.
  */
 public static ItemStack rabbit() {
  ItemStack rabbit = new ItemStack(Pets.getHead("Rabbit"));
      ItemMeta rabbitMeta = rabbit.getItemMeta();
      rabbitMeta.setDisplayName(colorize(ConfigReferences.rabbitName));
      for (String petLore : ConfigReferences.rabbitLore) {
                Lore.add(colorize(petLore));
            }
      rabbitMeta.setLore(Lore);
      Lore.clear();
      rabbit.setItemMeta(rabbitMeta);
  return rabbit;
 }
 
 public static ItemStack bee() {
  ItemStack bee = new ItemStack(Pets.getHead("Bee"));
      ItemMeta beeMeta = bee.getItemMeta();
      beeMeta.setDisplayName(colorize(ConfigReferences.beeName));
      for (String petLore : ConfigReferences.beeLore) {
                Lore.add(colorize(petLore));
            }
      beeMeta.setLore(Lore);
      Lore.clear();
      bee.setItemMeta(beeMeta);
  return bee;
 }
 
 public static ItemStack ladyBug() {
  // The head key is "LadyBug", while the config fields are named ladybugName and ladybugLore. Each
  // spelling is used as written.
  ItemStack ladyBug = new ItemStack(Pets.getHead("LadyBug"));
      ItemMeta ladyBugMeta = ladyBug.getItemMeta();
      ladyBugMeta.setDisplayName(colorize(ConfigReferences.ladybugName));
      for (String petLore : ConfigReferences.ladybugLore) {
                Lore.add(colorize(petLore));
            }
      ladyBugMeta.setLore(Lore);
      Lore.clear();
      ladyBug.setItemMeta(ladyBugMeta);
  return ladyBug;
 }
 
 public static ItemStack pig() {
  ItemStack pig = new ItemStack(Pets.getHead("Pig"));
      ItemMeta pigMeta = pig.getItemMeta();
      pigMeta.setDisplayName(colorize(ConfigReferences.pigName));
      for (String petLore : ConfigReferences.pigLore) {
                Lore.add(colorize(petLore));
            }
      pigMeta.setLore(Lore);
      Lore.clear();
      pig.setItemMeta(pigMeta);
  return pig;
 }
 
 public static ItemStack fish() {
  ItemStack fish = new ItemStack(Pets.getHead("Fish"));
      ItemMeta fishMeta = fish.getItemMeta();
      fishMeta.setDisplayName(colorize(ConfigReferences.fishName));
      for (String petLore : ConfigReferences.fishLore) {
       Lore.add(colorize(petLore));
            }
      fishMeta.setLore(Lore);
      Lore.clear();
      fish.setItemMeta(fishMeta);
  return fish;
 }
 
 public static ItemStack cake() {
  ItemStack cake = new ItemStack(Pets.getHead("Cake"));
      ItemMeta cakeMeta = cake.getItemMeta();
      cakeMeta.setDisplayName(colorize(ConfigReferences.cakeName));
      for (String petLore : ConfigReferences.cakeLore) {
                Lore.add(colorize(petLore));
            }
      cakeMeta.setLore(Lore);
      Lore.clear();
      cake.setItemMeta(cakeMeta);
  return cake;
 }
 
 public static ItemStack cat() {
  ItemStack cat = new ItemStack(Pets.getHead("Cat"));
      ItemMeta catMeta = cat.getItemMeta();
      catMeta.setDisplayName(colorize(ConfigReferences.catName));
      for (String petLore : ConfigReferences.catLore) {
                Lore.add(colorize(petLore));
            }
      catMeta.setLore(Lore);
      Lore.clear();
      cat.setItemMeta(catMeta);
  return cat;
 }
 /*
 RARE PETS
 */
 
 public static List<ItemStack> rare = new ArrayList<>(Arrays.asList(hornedBeetle(), babyChick(), villager(), craftingTable(), enderChest(), dog()));
 
 /**
  * The rare list holds six heads in this order: hornedBeetle, babyChick, villager, craftingTable,
  * enderChest, dog. That order is the index order within rarity.get(1).
  */
 public static ItemStack hornedBeetle() {
  ItemStack hornedBeetle = new ItemStack(Pets.getHead("HornedBeetle"));
      ItemMeta hornedBeetleMeta = hornedBeetle.getItemMeta();
      hornedBeetleMeta.setDisplayName(colorize(ConfigReferences.hornedbeetleName));
      for (String petLore : ConfigReferences.hornedBeetleLore) {
                Lore.add(colorize(petLore));
            }
      hornedBeetleMeta.setLore(Lore);
      Lore.clear();
      hornedBeetle.setItemMeta(hornedBeetleMeta);
  return hornedBeetle;
 }
 
 public static ItemStack babyChick() {
  ItemStack babychick = new ItemStack(Pets.getHead("BabyChick"));
      ItemMeta babychickMeta = babychick.getItemMeta();
      babychickMeta.setDisplayName(colorize(ConfigReferences.babychickName));
      for (String petLore : ConfigReferences.babychickLore) {
                Lore.add(colorize(petLore));
            }
      babychickMeta.setLore(Lore);
      Lore.clear();
      babychick.setItemMeta(babychickMeta);
  return babychick;
 }
 
 public static ItemStack villager() {
  ItemStack villager = new ItemStack(Pets.getHead("Villager"));
      ItemMeta villagerMeta = villager.getItemMeta();
      villagerMeta.setDisplayName(colorize(ConfigReferences.villagerName));
      for (String petLore : ConfigReferences.villagerLore) {
                Lore.add(colorize(petLore));
            }
      villagerMeta.setLore(Lore);
      Lore.clear();
      villager.setItemMeta(villagerMeta);
  return villager;
 }
 
 public static ItemStack craftingTable() {
  ItemStack craftingTable = new ItemStack(Pets.getHead("CraftingTable"));
      ItemMeta craftingTableMeta = craftingTable.getItemMeta();
      craftingTableMeta.setDisplayName(colorize(ConfigReferences.craftingtableName));
      for (String petLore : ConfigReferences.craftingTableLore) {
                Lore.add(colorize(petLore));
            }
      craftingTableMeta.setLore(Lore);
      Lore.clear();
      craftingTable.setItemMeta(craftingTableMeta);
  return craftingTable;
 }
 
 public static ItemStack enderChest() {
  // The head key passed here is spelled "Enderchest", with a lower-case c, unlike the method name.
  ItemStack enderChest = new ItemStack(Pets.getHead("Enderchest"));
      ItemMeta enderChestMeta = enderChest.getItemMeta();
      enderChestMeta.setDisplayName(colorize(ConfigReferences.enderchestName));
      for (String petLore : ConfigReferences.enderChestLore) {
                Lore.add(colorize(petLore));
            }
      enderChestMeta.setLore(Lore);
      Lore.clear();
      enderChest.setItemMeta(enderChestMeta);
  return enderChest;
 }
 
 public static ItemStack dog() {
  ItemStack dog = new ItemStack(Pets.getHead("Dog"));
      ItemMeta dogMeta = dog.getItemMeta();
      dogMeta.setDisplayName(colorize(ConfigReferences.dogName));
      for (String petLore : ConfigReferences.dogLore) {
                Lore.add(colorize(petLore));
            }
      dogMeta.setLore(Lore);
      Lore.clear();
      dog.setItemMeta(dogMeta);
  return dog;
 }
 
 /*
 SUPER RARE PETS
 */
 
 public static List<ItemStack> superrare = new ArrayList<>(Arrays.asList(mrPenguin(), magnet(), enderman()));
 
 /**
  * The super rare list holds three heads, with mrPenguin at index 0, magnet at 1 and enderman at
  * 2.
  */
 public static ItemStack mrPenguin() {
  ItemStack mrPenguin = new ItemStack(Pets.getHead("MrPenguin"));
      ItemMeta mrPenguinMeta = mrPenguin.getItemMeta();
      mrPenguinMeta.setDisplayName(colorize(ConfigReferences.mrpenguinName));
      for (String petLore : ConfigReferences.mrpenguinLore) {
                Lore.add(colorize(petLore));
            }
      mrPenguinMeta.setLore(Lore);
      Lore.clear();
      mrPenguin.setItemMeta(mrPenguinMeta);
  return mrPenguin;
 }
 
 public static ItemStack magnet() {
  ItemStack magnet = new ItemStack(Pets.getHead("Magnet"));
      ItemMeta magnetMeta = magnet.getItemMeta();
      magnetMeta.setDisplayName(colorize(ConfigReferences.magnetName));
      for (String petLore : ConfigReferences.magnetLore) {
                Lore.add(colorize(petLore));
            }
      magnetMeta.setLore(Lore);
      Lore.clear();
      magnet.setItemMeta(magnetMeta);
  return magnet;
 }
 
 public static ItemStack enderman() {
  ItemStack enderman = new ItemStack(Pets.getHead("Enderman"));
      ItemMeta endermanMeta = enderman.getItemMeta();
      endermanMeta.setDisplayName(colorize(ConfigReferences.endermanName));
      for (String petLore : ConfigReferences.endermanLore) {
                Lore.add(colorize(petLore));
            }
      endermanMeta.setLore(Lore);
      Lore.clear();
      enderman.setItemMeta(endermanMeta);
  return enderman;
 }
 /*
 LEGENDARY PETS
 */
 
 public static List<ItemStack> legendary = new ArrayList<>(Arrays.asList(lion(), giraffe(), knight(), werewolf()));
 
 /**
  * The legendary list holds four heads in the order lion, giraffe, knight, werewolf.
  */
 public static ItemStack lion() {
  ItemStack lion = new ItemStack(Pets.getHead("Lion"));
      ItemMeta lionMeta = lion.getItemMeta();
      lionMeta.setDisplayName(colorize(ConfigReferences.lionName));
      for (String petLore : ConfigReferences.lionLore) {
                Lore.add(colorize(petLore));
            }
      lionMeta.setLore(Lore);
      Lore.clear();
      lion.setItemMeta(lionMeta);
  return lion;
 }
 
 public static ItemStack giraffe() {
  ItemStack giraffe = new ItemStack(Pets.getHead("Giraffe"));
      ItemMeta giraffeMeta = giraffe.getItemMeta();
      giraffeMeta.setDisplayName(colorize(ConfigReferences.giraffeName));
      for (String petLore : ConfigReferences.giraffeLore) {
                Lore.add(colorize(petLore));
            }
      giraffeMeta.setLore(Lore);
      Lore.clear();
      giraffe.setItemMeta(giraffeMeta);
  return giraffe;
 }
 
 public static ItemStack knight() {
  ItemStack knight = new ItemStack(Pets.getHead("Knight"));
      ItemMeta knightMeta = knight.getItemMeta();
      knightMeta.setDisplayName(colorize(ConfigReferences.knightName));
      for (String petLore : ConfigReferences.knightLore) {
                Lore.add(colorize(petLore));
            }
      knightMeta.setLore(Lore);
      Lore.clear();
      knight.setItemMeta(knightMeta);
  return knight;
 }
 
 public static ItemStack werewolf() {
  ItemStack werewolf = new ItemStack(Pets.getHead("Werewolf"));
      ItemMeta werewolfMeta = werewolf.getItemMeta();
      werewolfMeta.setDisplayName(colorize(ConfigReferences.werewolfName));
      for (String petLore : ConfigReferences.werewolfLore) {
                Lore.add(colorize(petLore));
            }
      werewolfMeta.setLore(Lore);
      Lore.clear();
      werewolf.setItemMeta(werewolfMeta);
  return werewolf;
 }
 
 /*
 MYTHICAL PETS
 */
 
 public static List<ItemStack> mythical = new ArrayList<>(Arrays.asList(unicorn(), gamer()));
 
 /**
  * The mythical list holds two heads, with unicorn at index 0 and gamer at index 1.
  */
 public static ItemStack unicorn() {
  ItemStack unicorn = new ItemStack(Pets.getHead("Unicorn"));
      ItemMeta unicornMeta = unicorn.getItemMeta();
      unicornMeta.setDisplayName(colorize(ConfigReferences.unicornName));
      for (String petLore : ConfigReferences.unicornLore) {
                Lore.add(colorize(petLore));
            }
      unicornMeta.setLore(Lore);
      Lore.clear();
      unicorn.setItemMeta(unicornMeta);
  return unicorn;
 }
 
 public static ItemStack gamer() {
  ItemStack gamer = new ItemStack(Pets.getHead("Gamer"));
      ItemMeta gamerMeta = gamer.getItemMeta();
      gamerMeta.setDisplayName(colorize(ConfigReferences.gamerName));
      for (String petLore : ConfigReferences.gamerLore) {
                Lore.add(colorize(petLore));
            }
      gamerMeta.setLore(Lore);
      Lore.clear();
      gamer.setItemMeta(gamerMeta);
  return gamer;
 }
 
 /*
 CHRISTMAS PETS
 */
 
 public static List<ItemStack> christmas = new ArrayList<>(Arrays.asList(elf(), rudolph(), santa()));
 
 /**
  * The christmas list holds three heads in the order elf, rudolph, santa, and it sits at index 5
  * of rarity.
  */
 public static ItemStack elf() {
  ItemStack elf = new ItemStack(Pets.getHead("Elf"));
      ItemMeta elfMeta = elf.getItemMeta();
      elfMeta.setDisplayName(colorize(ConfigReferences.elfName));
      for (String petLore : ConfigReferences.elfLore) {
                Lore.add(colorize(petLore));
            }
      elfMeta.setLore(Lore);
      Lore.clear();
      elf.setItemMeta(elfMeta);
  return elf;
 }
 
 public static ItemStack rudolph() {
  ItemStack rudolph = new ItemStack(Pets.getHead("Rudolph"));
      ItemMeta rudolphMeta = rudolph.getItemMeta();
      rudolphMeta.setDisplayName(colorize(ConfigReferences.rudolphName));
      for (String petLore : ConfigReferences.rudolphLore) {
                Lore.add(colorize(petLore));
            }
      rudolphMeta.setLore(Lore);
      Lore.clear();
      rudolph.setItemMeta(rudolphMeta);
  return rudolph;
 }
 
 public static ItemStack santa() {
  ItemStack santaClaus = new ItemStack(Pets.getHead("Santa"));
      ItemMeta santaClausMeta = santaClaus.getItemMeta();
      santaClausMeta.setDisplayName(colorize(ConfigReferences.santaName));
      for (String petLore : ConfigReferences.santaLore) {
                Lore.add(colorize(petLore));
            }
      santaClausMeta.setLore(Lore);
      Lore.clear();
      santaClaus.setItemMeta(santaClausMeta);
  return santaClaus;
 }
 
 /**
  * The tier lists sit in fixed order: 0 common, 1 rare, 2 superrare, 3 legendary, 4 mythical, 5
  * christmas. Arrays.asList gives a fixed-size list, so add or remove throws
  * UnsupportedOperationException, while the inner ArrayLists can still change. This field must
  * stay below the six lists, or text-order initialization would leave it holding null entries.
  */
 public static List<List<ItemStack>> rarity = Arrays.asList(PetsItems.common, PetsItems.rare, PetsItems.superrare, PetsItems.legendary, PetsItems.mythical, PetsItems.christmas);
    
    // Colorize message
    public static String colorize(String message) {
        // Each '&' followed by a valid color or format code character becomes the section-sign
        // code that Minecraft renders, so "&aHi" becomes "§aHi". An '&' before any other character
        // is left unchanged.
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
