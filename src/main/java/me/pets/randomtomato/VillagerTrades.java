package me.pets.randomtomato;

import java.util.ArrayList;
import java.util.List;

import me.pets.randomtomato.Pets.Pets;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Merchant;
import org.bukkit.inventory.MerchantRecipe;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

/**
 * Builds a fresh set of pet villager trades each time it is called, so two openings for the same
 * player can show different offers.
 */
public class VillagerTrades{
    /**
     * Every trade is rolled independently, so the shown list can hold anywhere from zero to all
     * twenty-three offers, always in the order written here.
     */
    public static void villagerTrade(Player p){
        // The title goes through Pets.colorize, so the ampersand codes become colour and bold
        // formatting in the trade window header.
        Merchant merchant = Bukkit.createMerchant(Pets.colorize("&b&lVillager Pet"));
        List<MerchantRecipe> tradeList = new ArrayList<MerchantRecipe>();

        // Each block rolls its own chance; the number passed is a percentage, so 60 means about a
        // sixty percent chance this offer appears.
        boolean first = chance(60);
        if(first){
            ItemStack first2 = new ItemStack(Material.DANDELION, 1);
            // The second argument is the maximum number of uses before this trade locks, here five
            // purchases.
            MerchantRecipe first3 = new MerchantRecipe(first2, 5);
            first3.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(first3);
        }

        boolean second = chance(60);
        if(second){
            ItemStack second2 = new ItemStack(Material.SEA_PICKLE, 1);
            MerchantRecipe second3 = new MerchantRecipe(second2, 5);
            second3.addIngredient(new ItemStack(Material.EMERALD, 3));
            tradeList.add(second3);
        }

        boolean third = chance(60);
        if(third){
            ItemStack third2 = new ItemStack(Material.RED_MUSHROOM);
            MerchantRecipe third3 = new MerchantRecipe(third2, 5);
            third3.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(third3);
        }

        boolean fourth = chance(60);
        if(fourth){
            ItemStack fourth2 = new ItemStack(Material.PUMPKIN);
            MerchantRecipe fourth3 = new MerchantRecipe(fourth2, 5);
            fourth3.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(fourth3);
        }

        boolean fifth = chance(60);
        if(fifth){
            ItemStack fifth2 = new ItemStack(Material.DARK_OAK_SAPLING);
            MerchantRecipe fifth3 = new MerchantRecipe(fifth2, 4);
            fifth3.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(fifth3);
        }

        boolean sixth = chance(60);
        if(sixth){
            ItemStack sixth2 = new ItemStack(Material.TNT);
            MerchantRecipe sixth3 = new MerchantRecipe(sixth2, 2);
            sixth3.addIngredient(new ItemStack(Material.EMERALD, 3));
            tradeList.add(sixth3);
        }

        boolean seventh = chance(60);
        if(seventh){
            ItemStack seventh2 = new ItemStack(Material.END_ROD);
            MerchantRecipe seventh3 = new MerchantRecipe(seventh2, 4);
            seventh3.addIngredient(new ItemStack(Material.EMERALD, 2));
            tradeList.add(seventh3);
        }

        // From here the odds drop to fifty percent, and later rarer, higher priced items get lower
        // chances still.
        boolean eight = chance(50);
        if(eight){
            ItemStack eight2 = new ItemStack(Material.SPONGE);
            MerchantRecipe eight3 = new MerchantRecipe(eight2, 2);
            eight3.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(eight3);
        }

        boolean ninth = chance(50);
        if(ninth){
            ItemStack ninth2 = new ItemStack(Material.TROPICAL_FISH_BUCKET);
            MerchantRecipe ninth3 = new MerchantRecipe(ninth2, 2);
            ninth3.addIngredient(new ItemStack(Material.EMERALD, 3));
            tradeList.add(ninth3);
        }

        boolean tenth = chance(50);
        if(tenth){
            ItemStack tenth2 = new ItemStack(Material.LILY_PAD);
            MerchantRecipe tenth3 = new MerchantRecipe(tenth2, 8);
            tenth3.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(tenth3);
        }

        boolean eleven = chance(50);
        if(eleven){
            ItemStack eleven2 = new ItemStack(Material.REDSTONE_LAMP);
            MerchantRecipe eleven3 = new MerchantRecipe(eleven2, 2);
            eleven3.addIngredient(new ItemStack(Material.EMERALD, 2));
            tradeList.add(eleven3);
        }

        boolean twelve = chance(50);
        if(twelve){
            ItemStack twelve2 = new ItemStack(Material.SUNFLOWER);
            MerchantRecipe twelve3 = new MerchantRecipe(twelve2, 12);
            twelve3.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(twelve3);
        }

        boolean thirteen = chance(50);
        if(thirteen){
            ItemStack thirteen2 = new ItemStack(Material.OAK_SAPLING);
            // Thirty-two uses lets one player buy many saplings in a single opening, at one
            // emerald each.
            MerchantRecipe thirteen3 = new MerchantRecipe(thirteen2, 32);
            thirteen3.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(thirteen3);
        }

        boolean fourteen = chance(50);
        if(fourteen){
            ItemStack fourteen2 = new ItemStack(Material.WHITE_BED);
            MerchantRecipe fourteen3 = new MerchantRecipe(fourteen2, 1);
            fourteen3.addIngredient(new ItemStack(Material.EMERALD, 4));
            tradeList.add(fourteen3);
        }

        boolean fifteen = chance(50);
        if(fifteen){
            ItemStack fifteen2 = new ItemStack(Material.POISONOUS_POTATO);
            MerchantRecipe fifteen3 = new MerchantRecipe(fifteen2, 5);
            fifteen3.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(fifteen3);
        }

        boolean sixteen = chance(40);
        if(sixteen){
            ItemStack sixteen2 = new ItemStack(Material.CAKE);
            MerchantRecipe sixteen3 = new MerchantRecipe(sixteen2, 1);
            sixteen3.addIngredient(new ItemStack(Material.EMERALD, 4));
            tradeList.add(sixteen3);
        }

        boolean seventeen = chance(30);
        if(seventeen){
            ItemStack seventeen2 = new ItemStack(Material.SADDLE);
            MerchantRecipe seventeen3 = new MerchantRecipe(seventeen2, 1);
            seventeen3.addIngredient(new ItemStack(Material.EMERALD, 6));
            tradeList.add(seventeen3);
        }

        // Rare offers start here: twenty percent, then fifteen, ten and finally five for the
        // mending book.
        boolean eighteen = chance(20);
        if(eighteen){
            ItemStack eighteen2 = new ItemStack(Material.ENDER_CHEST);
            MerchantRecipe eighteen3 = new MerchantRecipe(eighteen2, 1);
            eighteen3.addIngredient(new ItemStack(Material.EMERALD, 32));
            tradeList.add(eighteen3);
        }

        boolean nineteen = chance(15);
        if(nineteen){
            ItemStack nineteen2 = new ItemStack(Material.DIAMOND_HORSE_ARMOR);
            MerchantRecipe nineteen3 = new MerchantRecipe(nineteen2, 1);
            nineteen3.addIngredient(new ItemStack(Material.EMERALD, 24));
            tradeList.add(nineteen3);
        }

        boolean twenty = chance(10);
        if(twenty){
            ItemStack twenty2 = new ItemStack(Material.TOTEM_OF_UNDYING);
            MerchantRecipe twenty3 = new MerchantRecipe(twenty2, 1);
            twenty3.addIngredient(new ItemStack(Material.EMERALD, 32));
            tradeList.add(twenty3);
        }

        boolean twenty1 = chance(10);
        if(twenty1){
            ItemStack twenty12 = new ItemStack(Material.NETHER_STAR);
            MerchantRecipe twenty13 = new MerchantRecipe(twenty12, 1);
            // Sixty-four emeralds is one full stack, so the player must bring a whole stack in one
            // slot.
            twenty13.addIngredient(new ItemStack(Material.EMERALD, 64));
            tradeList.add(twenty13);
        }

        boolean twenty2 = chance(10);
        if(twenty2){
            ItemStack twenty22 = new ItemStack(Material.EXPERIENCE_BOTTLE);
            MerchantRecipe twenty23 = new MerchantRecipe(twenty22, 4);
            twenty23.addIngredient(new ItemStack(Material.EMERALD, 12));
            tradeList.add(twenty23);
        }

        boolean twenty3 = chance(5);
        if(twenty3){
            ItemStack twenty32 = new ItemStack(Material.ENCHANTED_BOOK);
            // The book's enchantment is stored on its meta, and the changed meta must be written
            // back with setItemMeta or the book stays plain.
            EnchantmentStorageMeta twenty33 = (EnchantmentStorageMeta) twenty32.getItemMeta();
            // The third argument true allows the level past the normal cap; level one is within it
            // anyway.
            twenty33.addStoredEnchant(Enchantment.MENDING, 1, true);
            twenty32.setItemMeta(twenty33);
            MerchantRecipe twenty35 = new MerchantRecipe(twenty32, 1);
            twenty35.addIngredient(new ItemStack(Material.EMERALD, 20));
            tradeList.add(twenty35);
        }

        // Recipes are set once after all rolls, so an empty list opens a window with no trades.
        merchant.setRecipes(tradeList);

        // The second argument forces the window open for this player.
        p.openMerchant(merchant, true);
    }

    /**
     * Returns true when a random value in the range zero up to but not including one hundred is at
     * most the given percentage. A value of 0 is rarely true, and any value of 100 or more is
     * always true.
     */
    public static boolean chance(double chancePercentage){
        double rnJesus = Math.random() * 100;
        if(rnJesus <= chancePercentage){
            return true;
        }else{
            return false;
        }
    }
}
