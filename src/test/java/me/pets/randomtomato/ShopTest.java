/*
 * Tests the turtle-egg shops and the shop window: saving and removing egg locations with their two
 * hologram stands, buying pets with tokens and tokens with Vault money, fireworks on purchase, the
 * pet list, and an item on the cursor staying there.
 */
package me.pets.randomtomato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//The turtle egg shops, the shop, token purchase, the pet list and fireworks
class ShopTest {

	@TempDir
	Path folder;

	private StandIn withSavedEgg() {
		StandIn standIn = new StandIn(folder);
		// Saves the egg Steve looks at as a shop.
		assertTrue(standIn.run("join Steve op", "setblock 3 64 3 TURTLE_EGG", "look Steve 3 64 3", "cmd Steve pets menu add").contains("Shop added."));
		return standIn;
	}

	@Test
	void menuAddSavesTheEggWithHologramsAndRemoveTakesThemAway() throws Exception {
		StandIn standIn = withSavedEgg();
		// locations.yml holds the egg's coordinates as doubles.
		assertTrue(Files.readString(standIn.data("locations.yml")).contains("3.0, 64.0, 3.0"));
		// The shop puts two hologram armour stands over the egg.
		assertEquals(2, standIn.count(standIn.run("entities"), "ARMOR_STAND"));
		assertTrue(standIn.run("cmd Steve pets menu add").contains("A shop is already there."));
		assertTrue(standIn.run("cmd Steve pets menu remove").contains("Shop removed."));
		assertFalse(Files.readString(standIn.data("locations.yml")).contains("3.0, 64.0, 3.0"));
		assertEquals(0, standIn.count(standIn.run("entities"), "ARMOR_STAND"));
		// A block that is not a turtle egg cannot become a shop.
		assertTrue(standIn.run("look Steve 0 64 0", "cmd Steve pets menu add").contains("Look at a turtle egg."));
	}

	@Test
	void breakingASavedEggNeedsCreativeAndTakesItsHolograms() throws Exception {
		StandIn standIn = withSavedEgg();
		String out = standIn.run("break Steve 3 64 3");
		// Outside creative, the plug-in refuses and the break is cancelled, so the holograms stay.
		assertTrue(out.contains("You need to be in creative") && out.contains("cannot break TURTLE_EGG"), out);
		assertEquals(2, standIn.count(standIn.run("entities"), "ARMOR_STAND"));
		assertTrue(standIn.run("mode Steve creative", "break Steve 3 64 3").contains("Shop removed."));
		assertEquals(0, standIn.count(standIn.run("entities"), "ARMOR_STAND"));
		// A creative break also removes the shop from locations.yml.
		assertFalse(Files.readString(standIn.data("locations.yml")).contains("3.0"));
	}

	@Test
	void rightClickingASavedEggOpensTheShop() {
		StandIn standIn = withSavedEgg();
		assertTrue(standIn.run("use Steve").contains("opens \"Pets Shop\""));
		// An egg not saved as a shop opens nothing.
		assertFalse(standIn.run("close Steve", "setblock 4 64 4 TURTLE_EGG", "look Steve 4 64 4", "use Steve").contains("opens"));
	}

	@Test
	void theShopSellsAPetOfTheRarityForTokensAndRefusesWhenShort() throws Exception {
		StandIn standIn = new StandIn(folder);
		standIn.run("join Steve op", "cmd Steve pets tokens set Steve 15", "cmd Steve pets gui", "click Steve 20");
		// The slot-20 purchase costs 10: 15 tokens leave 5.
		assertEquals("5", standIn.tokens("Steve"));
		// The pet is one of these seven.
		assertTrue(standIn.run("inv Steve").matches("(?s).*36: PLAYER_HEAD \"(Rabbit|Bee|Ladybug|Pig|Fish|Cake|Cat)\".*"));
		String out = standIn.run("cmd Steve pets gui", "click Steve 21", "inv Steve");
		// Slot 21 costs more than the 5 left: refused, no second head, and the tokens kept.
		assertTrue(out.contains("Not enough tokens."));
		assertFalse(out.contains("37: "));
		assertEquals("5", standIn.tokens("Steve"));
	}

	@Test
	void fireworksGoOffForEachPurchaseWhenEnabledAndForMythicalEggs() throws Exception {
		StandIn standIn = new StandIn(folder).config("enable-fireworks: true");
		// 160 tokens pays for both purchases; the first sets off one firework.
		assertEquals(1, standIn.count(standIn.run("join Steve op", "cmd Steve pets tokens set Steve 160", "cmd Steve pets gui", "click Steve 20"), "(firework)"));
		// The mythical egg at slot 24 sets off six.
		assertEquals(6, standIn.count(standIn.run("cmd Steve pets gui", "click Steve 24"), "(firework)"));
	}

	@Test
	void anItemOnTheCursorStaysOutOfTheShopAndThePetList() {
		StandIn standIn = new StandIn(folder);
		standIn.run("join Steve op", "give Steve DIRT 5", "click Steve 36", "cmd Steve pets gui", "click Steve 0");
		// Clicking the shop with dirt on the cursor leaves all five on the cursor.
		assertTrue(standIn.run("inv Steve").contains("cursor: DIRT x5"));
		standIn.run("close Steve", "click Steve 36", "cmd Steve pets petinfo", "click Steve 8");
		assertTrue(standIn.run("inv Steve").contains("cursor: DIRT x5"));
	}

	@Test
	void tokensAreBoughtWithVaultMoney() throws Exception {
		StandIn standIn = new StandIn(folder);
		// money gives 1000 before the join; the clicks on 30 and 32 set the amount the sunflower
		// shows.
		standIn.run("plugin Vault", "money Steve 1000", "join Steve op", "cmd Steve pets gui", "click Steve 32", "click Steve 32 right", "click Steve 30");
		assertTrue(standIn.run("inv Steve").contains("SUNFLOWER \"Buy Tokens\" (Tokens: 5 / Cost: $500)"));
		// Buying 5 tokens for $500 leaves a balance of 500.0.
		assertTrue(standIn.run("click Steve 31").contains("balance 500.0"));
		assertEquals("5", standIn.tokens("Steve"));
		// After two more right-clicks on 32 the cost is more than the 500 left, so the purchase is
		// refused and the tokens stay 5.
		assertTrue(standIn.run("click Steve 32 right", "click Steve 32 right", "click Steve 31").contains("Not enough money."));
		assertEquals("5", standIn.tokens("Steve"));
		// In a new window, two right-clicks on 30 leave no tokens picked.
		assertTrue(standIn.run("cmd Steve pets gui", "click Steve 30 right", "click Steve 30 right", "click Steve 31").contains("Pick at least one token."));
	}

	@Test
	void petInfoListsThePetsAndLinksBackToTheShop() {
		StandIn standIn = new StandIn(folder);
		String out = standIn.run("join Steve op", "cmd Steve pets gui", "click Steve 44", "inv Steve");
		assertTrue(out.contains("opens \"Pet Info\""));
		// Counting starts at the Pet Info listing so earlier heads in the output are skipped; it
		// shows 22 pet heads.
		assertEquals(22, standIn.count(out.substring(out.indexOf("window \"Pet Info\"")), "PLAYER_HEAD"));
		// Slot 44 of the Pet Info window leads back to the shop.
		assertTrue(standIn.run("click Steve 44").contains("opens \"Pets Shop\""));
	}
}
