/*
 * Checks that a pet head is refused from the helmet slot whether it comes from the cursor or by
 * shift-click, while a plain head or a helmet still goes on.
 */
package me.pets.randomtomato;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//A pet head cannot go into the helmet slot (raw slot 5 of the player's own inventory)
class ArmorTest {

	@TempDir
	Path folder;

	@Test
	void aPetHeadCannotBeWornByCursorOrShiftClick() {
		StandIn standIn = new StandIn(folder);
		String out = standIn.run("join Steve op", "cmd Steve pets give rabbit", "click Steve 36", "click Steve 5", "inv Steve");
		// The refused head stays on the cursor and slot 5 stays empty.
		assertTrue(out.contains("Pets cannot be worn.") && out.contains("cursor: PLAYER_HEAD \"Rabbit\"") && !out.contains("5: "), out);
		out = standIn.run("click Steve 36", "click Steve 36 shift", "inv Steve");
		assertTrue(out.contains("Pets cannot be worn.") && out.contains("36: PLAYER_HEAD \"Rabbit\"") && !out.contains("5: "), out);
	}

	@Test
	void aPlainHeadOrAHelmetStillGoesOn() {
		StandIn standIn = new StandIn(folder);
		// Steve has no op here; the shift-click sends the helmet from 36 to the helmet slot.
		String out = standIn.run("join Steve", "give Steve IRON_HELMET", "give Steve PLAYER_HEAD", "click Steve 36 shift", "inv Steve");
		assertTrue(out.contains("5: IRON_HELMET"), out);
		// The helmet goes off to slot 38, then the plain head is picked from 37 and put on slot 5.
		out = standIn.run("click Steve 5", "click Steve 38", "click Steve 37", "click Steve 5", "inv Steve");
		assertTrue(out.contains("5: PLAYER_HEAD") && !out.contains("cannot be worn"), out);
	}
}
