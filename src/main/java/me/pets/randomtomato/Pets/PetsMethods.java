package me.pets.randomtomato.Pets;

import java.time.LocalDate;
import java.time.Year;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;

import me.pets.randomtomato.ConfigReferences;
import me.pets.randomtomato.Fireworks;
import me.pets.randomtomato.Main;
import me.pets.randomtomato.PlayerData;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;

public class PetsMethods {

	static Main instance = JavaPlugin.getPlugin(Main.class);

	/** Gives the player a random pet, from a random rarity if none is given; false when a purchase is refused. **/
	public static boolean randomizeEgg(Player player, List<ItemStack> rarity,
			int cost, boolean isPlayerPurchasing) {
		PlayerInventory inventory = player.getInventory();
		Random random = new Random();

		PlayerData data = PlayerData.getPlayerData(player.getName());
		List<ItemStack> pets = rarity;
		if (pets == null) {
			// Bands give 60% common, 25% rare, 10% super rare, 4% legendary and 1% mythical; a
			// roll of 97.3, for example, lands in legendary.
			double roll = Math.random() * 100;
			if (roll < 60)
				pets = PetsItems.common;
			else if (roll < 85)
				pets = PetsItems.rare;
			else if (roll < 95)
				pets = PetsItems.superrare;
			else if (roll < 99)
				pets = PetsItems.legendary;
			else if (roll < 100) {
				// Math.random() is below 1, so the roll is always below 100 and this last branch
				// covers the remaining 1%.
				pets = PetsItems.mythical;
				Fireworks.generateMultipleRandomFireworks(player, 5);
			}

		}
		// The token check only applies to purchases, so free eggs (cost 0, not purchasing) always
		// give a pet.
		boolean refused = data.getTokens(player.getName()) < cost && isPlayerPurchasing;
		if (refused)
			Pets.msg(player, ConfigReferences.insufficientTokens);
		else {
			// The chosen list must be non-empty, because nextInt throws on zero.
			int index = random.nextInt(pets.size());
			inventory.addItem(pets.get(index));
			if (isDateBetween(
					createDate(ConfigReferences.christmasStartDay,
							ConfigReferences.christmasStartMonth),
					createDate(ConfigReferences.christmasEndDay,
							ConfigReferences.christmasEndMonth))
					&& !PetsItems.mythical.contains(PetsItems.santa())) {
				// These additions change the shared rarity lists once, so they shape the draws of
				// later eggs, not the one just given.
				PetsItems.superrare.add(PetsItems.elf());
				PetsItems.legendary.add(PetsItems.rudolph());
				PetsItems.mythical.add(PetsItems.santa());
			}
			// Tokens are taken only after the item is added, and only for purchases.
			if (isPlayerPurchasing)
				data.setTokens(data.getTokens(player.getName()) - cost);
			if (ConfigReferences.enableFireworks)
				Fireworks.generateRandomFirework(player,
						instance.getFireworksConfig());
		}
		// The inventory is closed on both paths, including when tokens are insufficient.
		player.closeInventory();
		return !refused;
	}

	/**
	 * Fills the inventory with the pet listing menu.
	 * 
	 * 
	 * @param inv
	 *            The inventory
	 * 
	 */
	public static void petInfoMenu(Inventory inv) {
		// Common
		inv.setItem(0, PetsItems.commonPets());
		inv.setItem(1, PetsItems.rabbit());
		inv.setItem(2, PetsItems.bee());
		inv.setItem(3, PetsItems.ladyBug());
		inv.setItem(4, PetsItems.pig());
		inv.setItem(5, PetsItems.fish());
		inv.setItem(6, PetsItems.cake());
		inv.setItem(7, PetsItems.cat());
		// Rare
		inv.setItem(9, PetsItems.rarePets());
		inv.setItem(10, PetsItems.hornedBeetle());
		inv.setItem(11, PetsItems.babyChick());
		inv.setItem(12, PetsItems.villager());
		inv.setItem(13, PetsItems.craftingTable());
		inv.setItem(14, PetsItems.enderChest());
		inv.setItem(15, PetsItems.dog());
		// Super Rare
		inv.setItem(18, PetsItems.superRarePets());
		inv.setItem(19, PetsItems.mrPenguin());
		inv.setItem(20, PetsItems.magnet());
		inv.setItem(21, PetsItems.enderman());
		// Legendary
		inv.setItem(27, PetsItems.legendaryPets());
		inv.setItem(28, PetsItems.lion());
		inv.setItem(29, PetsItems.giraffe());
		inv.setItem(30, PetsItems.knight());
		inv.setItem(31, PetsItems.werewolf());
		// Mythical
		inv.setItem(36, PetsItems.mythicalPets());
		inv.setItem(37, PetsItems.unicorn());
		inv.setItem(38, PetsItems.gamer());
		// Miscellaneous
		inv.setItem(44, PetsItems.returnItem());
	}
	
	/**
	 * Fills the inventory with the pet companion menu, showing the player's
	 * current companion in the middle of the top row.
	 * 
	 * 
	 * @param inv
	 *            The inventory
	 * 
	 */
	public static void petCompanionMenu(Player player, Inventory inv,
			PlayerData data) {
		// Slot 4 is skipped so it can hold the current companion.
		for(int c = 0; c <= 8; c++)
			if(c != 4)
				inv.setItem(c, PetsItems.grayGlassPane());
		
		// The data argument is replaced by a fresh lookup by player name.
		data = PlayerData.getPlayerData(player.getName());
		// An empty companion name means there is no companion, and slot 4 is left untouched.
		if (!"".equals(data.getCompanion(player.getName()))) {
			String companionName = data.getCompanion(player.getName());
			boolean found = false;

			for (List<ItemStack> pets : PetsItems.rarity) {
				for (ItemStack itemstack : pets) {
					// Each item's display name is colorized before the comparison, so the stored
					// companion name must match that colorized form.
					if (companionName
							.equals(Pets.colorize(itemstack.getItemMeta().getDisplayName()))) {
						inv.setItem(4, itemstack);
						found = true;
						break;
					}
				}
				// The first match across all rarity lists wins; the outer loop stops once a pet is
				// found.
				if (found)
					break;
			}
		}
	}

	/**
	 * Gives the player the specified pet.
	 * 
	 * @param player
	 *            The player to give the pet to.
	 * @param pet
	 *            The specified pet.
	 */
	public static void petGive(Player player, String pet) {
		PlayerInventory inventory = player.getInventory();
		switch (pet) {
		case "bee":
			inventory.addItem(PetsItems.bee());
			break;
		case "cake":
			inventory.addItem(PetsItems.cake());
			break;
		case "cat":
			inventory.addItem(PetsItems.cat());
			break;
		case "elf":
			inventory.addItem(PetsItems.elf());
			break;
		case "enderman":
			inventory.addItem(PetsItems.enderman());
			break;
		case "gamer":
			inventory.addItem(PetsItems.gamer());
			break;
		case "giraffe":
			inventory.addItem(PetsItems.giraffe());
			break;
		case "hornedbeetle":
			inventory.addItem(PetsItems.hornedBeetle());
			break;
		case "knight":
			inventory.addItem(PetsItems.knight());
			break;
		case "ladybug":
			inventory.addItem(PetsItems.ladyBug());
			break;
		case "lion":
			inventory.addItem(PetsItems.lion());
			break;
		case "magnet":
			inventory.addItem(PetsItems.magnet());
			break;
		case "mrpenguin":
			inventory.addItem(PetsItems.mrPenguin());
			break;
		case "pig":
			inventory.addItem(PetsItems.pig());
			break;
		case "rabbit":
			inventory.addItem(PetsItems.rabbit());
			break;
		case "babychick":
			inventory.addItem(PetsItems.babyChick());
			break;
		case "santa":
			inventory.addItem(PetsItems.santa());
			break;
		case "craftingtable":
			inventory.addItem(PetsItems.craftingTable());
			break;
		case "rudolph":
			inventory.addItem(PetsItems.rudolph());
			break;
		case "dog":
			inventory.addItem(PetsItems.dog());
			break;
		case "villager":
			inventory.addItem(PetsItems.villager());
			break;
		case "unicorn":
			inventory.addItem(PetsItems.unicorn());
			break;
		case "werewolf":
			inventory.addItem(PetsItems.werewolf());
			break;
		case "enderchest":
			inventory.addItem(PetsItems.enderChest());
			break;
		case "fish":
			inventory.addItem(PetsItems.fish());
			break;
		case "random":
			// This gives a random pet from a random rarity at no cost, with no token check.
			randomizeEgg(player, null, 0, false);
			break;
		// Unknown names do nothing. The keys are lowercase and contain no spaces.
		default:
			break;
		}
	}

	/** True for a player head named as one of the pets. **/
	public static boolean isPet(ItemStack item) {
		if (item == null || item.getType() != Material.PLAYER_HEAD || !item.hasItemMeta())
			return false;
		for (List<ItemStack> pets : PetsItems.rarity)
			for (ItemStack pet : pets)
				if (pet.getItemMeta().getDisplayName().equals(item.getItemMeta().getDisplayName()))
					return true;
		return false;
	}

	/**
	 * Returns a Date in the current year as defined by the parameters.
	 * 
	 * @param day
	 * 			Day of month
	 * @param month
	 * 			Month (1-12)
	 * @return a Date object
	 */
	public static Date createDate(int day, int month) {
		// Calendar months count from 0, so only the month is shifted down by one.
		month--;
		// The new calendar starts at the current moment, so the returned Date keeps the time of
		// day of the call.
		Calendar calendar = new GregorianCalendar();
		// The year is always the current one, so a range whose end month comes before its start
		// month gives an end date earlier than the start.
		calendar.set(Year.now().getValue(), month, day);
		return calendar.getTime();
	}
	
	/**
	 * Checks whether the current Date (today) is between two Date objects.
	 * 
	 * @param min
	 * 			Minimum to check if today is after.
	 * @param max
	 * 			Maximum to check if today is before. 
	 * @return True if today is between two dates
	 */
	public static boolean isDateBetween(Date min, Date max) {
		ZoneId defaultZoneId = ZoneId.systemDefault();
		LocalDate localDate = LocalDate.now();
		// Today is taken at midnight in the system default zone.
		Date current = Date.from(localDate.atStartOfDay(defaultZoneId)
				.toInstant());
		// Both comparisons are strict, so a date equal to either bound counts as outside the
		// range.
		if (current.after(min) && current.before(max))
			return true;
		else
			return false;
	}
}
