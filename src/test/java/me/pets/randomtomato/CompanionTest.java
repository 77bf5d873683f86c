/*
 * Tests the companion: a pet head put in the menu's middle slot becomes two armour stands that
 * follow the player. The tests check that the stands go on quit, clean-up and take-out, come back
 * on join, reload and world change, and take the name given in the rename anvil.
 */
package me.pets.randomtomato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//The companion menu, the companion's stands, its clean-up, rename and world change
class CompanionTest {

	@TempDir
	Path folder;

	/**
	 * The setup actions run before Steve joins, so a plug-in such as Multiverse-Core is present
	 * when the companion is made; the giraffe then goes from slot 36 into the menu's slot 4.
	 */
	private StandIn withGiraffeCompanion(String... setup) {
		StandIn standIn = new StandIn(folder);
		standIn.run(setup);
		standIn.run("join Steve op", "cmd Steve pets give giraffe", "cmd Steve pets companion", "click Steve 36", "click Steve 4", "close Steve");
		return standIn;
	}

	private String companion(StandIn standIn) throws Exception {
		// getPlayerCompanion returns the coloured pet name, or the text "null" when there is none.
		return ChatColor.stripColor((String) standIn.call("Main", "getPlayerCompanion", standIn.server.player("Steve")));
	}

	@Test
	void aPetInTheMiddleSlotBecomesACompanionThatFollowsAndComesBackOut() throws Exception {
		StandIn standIn = withGiraffeCompanion();
		assertEquals("Giraffe", companion(standIn));
		String stands = standIn.run("entities");
		// One stand holds the head and one carries the name.
		assertEquals(2, standIn.count(stands, "ARMOR_STAND"));
		assertTrue(stands.contains("holding PLAYER_HEAD \"Giraffe\"") && stands.contains("named \"Giraffe\""), stands);
		// After a tick the named stand is at the player's x and z, one block above the feet.
		assertTrue(standIn.run("move Steve 10 64 10", "tick", "entities").contains("at world 10.00 65.00 10.00 named \"PetArmorstand\""));

		assertTrue(standIn.run("cmd Steve pets companion", "inv Steve").contains("4: PLAYER_HEAD \"Giraffe\""));
		// Taking the head out of slot 4 ends the companion, removes both stands and returns the
		// head to slot 36.
		standIn.run("click Steve 4", "close Steve");
		assertEquals("null", companion(standIn));
		assertEquals(0, standIn.count(standIn.run("entities"), "ARMOR_STAND"));
		assertTrue(standIn.run("inv Steve").contains("36: PLAYER_HEAD \"Giraffe\""));
	}

	@Test
	void theMenuKeepsItsPanesAndGivesBackAnItemThatIsNoPet() throws Exception {
		StandIn standIn = new StandIn(folder);
		String out = standIn.run("join Steve", "give Steve STONE", "cmd Steve pets companion", "click Steve 0", "inv Steve");
		// Clicking a pane moves nothing and leaves the cursor empty.
		assertTrue(out.contains("(the click moves nothing)") && out.contains("0: GRAY_STAINED_GLASS_PANE") && out.contains("cursor: empty"), out);
		standIn.run("click Steve 36", "click Steve 4", "close Steve");
		// A stone in the middle slot is handed back on close and makes no companion.
		assertTrue(standIn.run("inv Steve").contains("36: STONE"));
		assertEquals("null", companion(standIn));
		assertEquals(0, standIn.count(standIn.run("entities"), "ARMOR_STAND"));
	}

	@Test
	void theCompanionGoesWhenItsPlayerQuitsAndComesBackOnJoinAndOnEnable() {
		StandIn standIn = withGiraffeCompanion();
		assertEquals(0, standIn.count(standIn.run("quit Steve", "entities"), "ARMOR_STAND"));
		assertEquals(2, standIn.count(standIn.run("join Steve", "entities"), "ARMOR_STAND"));
		// After reload there are still two stands, not four.
		assertEquals(2, standIn.count(standIn.run("reload", "entities"), "ARMOR_STAND"));
	}

	@Test
	void companionRemoveClearsTheStandsAroundThoseAllowed() {
		StandIn standIn = withGiraffeCompanion();
		// Without op, Alex is refused and the stands stay.
		assertTrue(standIn.run("join Alex", "cmd Alex pets companion remove").contains("No permission."));
		assertEquals(2, standIn.count(standIn.run("entities"), "ARMOR_STAND"));
		assertTrue(standIn.run("cmd Steve pets companion remove").contains("You successfully ran the companion cleanup command"));
		assertEquals(0, standIn.count(standIn.run("entities"), "ARMOR_STAND"));
	}

	@Test
	void renameNamesTheCompanionRefusesBannedWordsAndEResets() {
		StandIn standIn = withGiraffeCompanion();
		String out = standIn.run("cmd Steve pets companion rename", "inv Steve");
		assertTrue(out.contains("opens \"Rename Companion\" (ANVIL") && out.contains("0: NAME_TAG \"Enter name here!\""), out);
		// Slot 2 is the anvil result; taking it closes the window, and the name survives a quit
		// and rejoin.
		assertTrue(standIn.run("anvil Steve Longneck", "click Steve 2").contains("closes \"Rename Companion\""));
		assertTrue(standIn.run("quit Steve", "join Steve", "entities").contains("named \"Longneck\""));

		out = standIn.run("cmd Steve pets companion rename", "anvil Steve you idiot", "click Steve 2", "entities");
		// A filtered word is refused and the old name is kept.
		assertTrue(out.contains("That name is not allowed.") && out.contains("named \"Longneck\""), out);

		// The single letter E resets the name to the pet's own.
		out = standIn.run("cmd Steve pets companion rename", "anvil Steve E", "click Steve 2", "entities");
		assertTrue(out.contains("named \"Giraffe\"") && !out.contains("Longneck"), out);
		assertFalse(standIn.run("join Alex", "cmd Alex pets companion rename").contains("opens"));
	}

	@Test
	void aWorldChangeRemakesTheCompanionThereWithMultiverse() {
		StandIn standIn = withGiraffeCompanion("plugin Multiverse-Core");
		String stands = standIn.run("world Steve nether", "entities");
		assertEquals(2, standIn.count(stands, "ARMOR_STAND"));
		// Both stands are remade in the nether.
		assertEquals(2, standIn.count(stands, "at nether"));
	}
}
