/*
 * Checks the pet abilities by running text actions through StandIn, a server built in the JUnit
 * temporary folder, then reading what it prints and the blocks left in its world. Pets handed out
 * by /pets give fill the hotbar in order from raw slot 36, so "hold Steve N" selects the Nth pet
 * given, counting from 0.
 */
package me.pets.randomtomato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//Right-clicking a pet head uses its ability
class AbilitiesTest {

	@TempDir
	Path folder;

	/**
	 * Reads the block type from the world named "world", where the actions place and remove
	 * blocks.
	 */
	private Material block(StandIn standIn, int x, int y, int z) {
		World world = standIn.server.getServer().getWorld("world");
		return world.getBlockAt(x, y, z).getType();
	}

	@Test
	void aPetIsUsedOnTheBlockLookedAtAndItsHeadIsNotPlaced() {
		StandIn standIn = new StandIn(folder);
		// The stone at 2 64 2 is the block looked at, so a head placed on it would sit at 2 65 2.
		String out = standIn.run("join Steve op", "cmd Steve pets give rabbit", "setblock 2 64 2 STONE", "look Steve 2 64 2", "use Steve", "inv Steve");
		assertTrue(out.contains("(action bar) You used jump boost!") && out.contains("(effect) JUMP"), out);
		assertTrue(out.contains("36: PLAYER_HEAD \"Rabbit\""));
		assertEquals(Material.AIR, block(standIn, 2, 65, 2));
	}

	@Test
	void aSecondUseWaitsForTheCooldownAndEachPetHasItsOwn() throws Exception {
		// config rewrites config.yml before the server starts, giving the pig a cooldown of 2.
		StandIn standIn = new StandIn(folder).config("pig-cooldown: 2");
		standIn.run("join Steve op", "cmd Steve pets give pig", "cmd Steve pets give fish", "cmd Steve pets give cake", "cmd Steve pets give cat");
		assertTrue(standIn.run("use Steve air").contains("You used a hunger refill!"));
		// A second pig use straight away is stopped by its cooldown: the wait message appears and
		// the food level does not change.
		String again = standIn.run("use Steve air");
		assertTrue(again.contains("to use this again.") && !again.contains("food level"), again);
		// Fish, cake and cat still work at once, so each pet keeps its own cooldown.
		assertTrue(standIn.run("hold Steve 1", "use Steve air").contains("You used water breathing!"));
		assertTrue(standIn.run("hold Steve 2", "use Steve air").contains("food level 20"));
		assertTrue(standIn.run("hold Steve 3", "use Steve air").contains("(effect) NIGHT_VISION"));
		// Sleeps 3000 ms of real time, more than the pig cooldown of 2, after which the pig in
		// slot 0 works again.
		Thread.sleep(3000);
		assertTrue(standIn.run("hold Steve 0", "use Steve air").contains("You used a hunger refill!"));
	}

	@Test
	void christmasPetsWorkOnlyInTheChristmasDates() throws Exception {
		StandIn outside = new StandIn(folder).config(StandIn.NEVER_CHRISTMAS);
		String out = outside.run("join Steve op", "cmd Steve pets give elf", "use Steve air");
		assertTrue(out.contains("This pet only works at Christmas!") && !out.contains("(effect)"), out);
		// The first server is stopped before a second one with the opposite dates is built on the
		// same folder.
		outside.server.stop();
		StandIn inside = new StandIn(folder).config(StandIn.ALWAYS_CHRISTMAS);
		assertTrue(inside.run("join Steve op", "cmd Steve pets give elf", "use Steve air").contains("(effect) FAST_DIGGING"));
		//Eggs opened at Christmas add the Christmas pets to the rarities once
		inside.run("cmd Steve pets give random", "cmd Steve pets give random");
		// Reads the mythical list from the class as the server's plug-in loaded it, where the
		// running plug-in keeps its state.
		ClassLoader loader = inside.server.getPlugin().getClass().getClassLoader();
		// Two eggs still leave a size of 3, so the Christmas pets were not added a second time.
		assertEquals(3, ((List<?>) Class.forName("me.pets.randomtomato.Pets.PetsItems", true, loader).getField("mythical").get(null)).size());
	}

	@Test
	void createDateGivesTheDayAndMonthAsked() throws Exception {
		StandIn standIn = new StandIn(folder);
		standIn.run("start");
		Calendar date = Calendar.getInstance();
		// The month counts from 1: createDate(25, 12) comes back as the 25th of Calendar.DECEMBER,
		// which Calendar stores as 11.
		date.setTime((Date) standIn.call("Pets.PetsMethods", "createDate", 25, 12));
		assertEquals(25, date.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.DECEMBER, date.get(Calendar.MONTH));
	}

	@Test
	void theGiraffeEatsLeavesButNotInAnotherPlayersClaim() {
		StandIn standIn = new StandIn(folder);
		// The leaves at 15 65 15 lie in Alex's claim from 10 10 to 20 20; those at 1 65 1 lie
		// outside it.
		standIn.run("plugin GriefPrevention", "claim Alex 10 10 20 20", "join Steve op", "cmd Steve pets give giraffe", "setblock 15 65 15 OAK_LEAVES", "setblock 1 65 1 OAK_LEAVES");
		assertFalse(standIn.run("move Steve 14 64 14", "look Steve 15 65 15", "use Steve").contains("You used leaf eating!"));
		assertEquals(Material.OAK_LEAVES, block(standIn, 15, 65, 15));
		assertTrue(standIn.run("move Steve 0.5 64 0.5", "look Steve 1 65 1", "use Steve").contains("You used leaf eating!"));
		assertEquals(Material.AIR, block(standIn, 1, 65, 1));
	}

	@Test
	void aGiraffeCompanionEatsLeavesOnSneak() {
		StandIn standIn = new StandIn(folder);
		standIn.run("join Steve op", "cmd Steve pets give giraffe", "cmd Steve pets companion", "click Steve 36", "click Steve 4", "close Steve");
		// A giraffe companion eats the leaves looked at when Steve sneaks, with no head in hand.
		assertTrue(standIn.run("setblock 1 65 1 BIRCH_LEAVES", "look Steve 1 65 1", "sneak Steve").contains("You used leaf eating!"));
		assertEquals(Material.AIR, block(standIn, 1, 65, 1));
	}

	@Test
	void unicornFlightAndGamerGlowLastTwentySeconds() {
		StandIn standIn = new StandIn(folder);
		assertTrue(standIn.run("join Steve op", "cmd Steve pets give unicorn", "cmd Steve pets give gamer", "use Steve air").contains("flying: true"));
		// Flight lasts 400 ticks, 20 seconds: still on after 399 ticks, off at the next one.
		assertFalse(standIn.run("tick 399").contains("flying: false"));
		assertTrue(standIn.run("tick").contains("flying: false"));
		assertTrue(standIn.run("hold Steve 1", "use Steve air").contains("Steve glowing: true"));
		String glow = standIn.run("tick 401");
		// The team line shows 20 times over the 401 ticks; count also adds lines folded as
		// repeats.
		assertEquals(20, standIn.count(glow, "(team) Steve is in"));
		assertTrue(glow.contains("Steve is in SimplePetsWA") && glow.endsWith("Steve glowing: false\n"), glow);
	}

	@Test
	void theVillagersMendingBookStoresItsEnchantment() throws Exception {
		StandIn standIn = new StandIn(folder).config("villager-cooldown: 0");
		String trades = standIn.run("join Steve op", "cmd Steve pets give villager");
		// Trades are random, so with cooldown 0 the pet is used up to 500 times until a trade
		// offers an enchanted book.
		for (int i = 0; i < 500 && !trades.contains("ENCHANTED_BOOK"); i++) {
			trades = standIn.run("use Steve air");
		}
		assertTrue(trades.contains("ENCHANTED_BOOK storing {mending=1}"), trades);
	}

	@Test
	void villagerWorkbenchEnderChestMagnetAndEnderman() {
		StandIn standIn = new StandIn(folder);
		standIn.run("join Steve op", "cmd Steve pets give villager", "cmd Steve pets give craftingtable", "cmd Steve pets give enderchest", "cmd Steve pets give magnet", "cmd Steve pets give enderman");
		assertTrue(standIn.run("use Steve air").contains("(MERCHANT"));
		assertTrue(standIn.run("close Steve", "hold Steve 1", "use Steve air").contains("(WORKBENCH"));
		assertTrue(standIn.run("close Steve", "hold Steve 2", "use Steve air").contains("(ENDER_CHEST"));
		// The stone lands in slot 5 beside the five pets and is dropped; the magnet in slot 3 then
		// pulls it back as a whole stack.
		standIn.run("close Steve", "give Steve STONE 3", "hold Steve 5", "drop Steve", "hold Steve 3", "use Steve air");
		assertTrue(standIn.run("inv Steve").contains("STONE x3"));
		assertFalse(standIn.run("entities").contains("DROPPED_ITEM"));
		// The enderman sends Steve onto the stone, at the centre of its top face: 3.50 65.00 3.50.
		assertTrue(standIn.run("setblock 3 64 3 STONE", "look Steve 3 64 3", "hold Steve 4", "use Steve").contains("moves to world 3.50 65.00 3.50"));
		//With CustomEnderChest present the pet hands the job to its /enderchest
		StandIn custom = new StandIn(folder.resolve("custom"));
		// The subfolder gives a second server that has CustomEnderChest from its first action.
		assertTrue(custom.run("plugin CustomEnderChest", "join Steve op", "cmd Steve pets give enderchest", "use Steve air").contains("opens \"Ender Chest\" (ENDER_CHEST, 27 slots)"));
	}
}
