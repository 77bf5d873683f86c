/*
 * Tests the plug-in's start and stop, its admin commands, tab completion and the static methods
 * other plug-ins call. Each test starts a server through StandIn on a fresh folder and reads its
 * output, and one test has a second server read back the tokens the first saved.
 */
package me.pets.randomtomato;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//Enable and disable, the admin commands, tab completion and the public calls
class ServerJobsTest {

	@TempDir
	Path folder;

	@Test
	void enableMakesFilesWarnsAndRegistersTeamsAndTokensSurviveARestart() throws Exception {
		StandIn standIn = new StandIn(folder);
		String out = standIn.run("join Steve op", "cmd Steve pets tokens set Steve 7");
		// With no Vault, Multiverse or claims plug-in, start-up warns about each of them.
		assertTrue(out.contains("WARNING: Cannot find Vault"));
		assertTrue(out.contains("WARNING: Cannot find Multiverse"));
		assertTrue(out.contains("WARNING: Cannot find WorldGuard or GriefPrevention"));
		// Every data file exists after start, under plugins/SimplePets.
		for (String file : new String[] {"config.yml", "messages.yml", "locations.yml", "fireworks.yml", "companion_rename_filter.yml", "player.data"}) {
			assertTrue(Files.exists(standIn.data(file)), file);
		}
		assertNotNull(standIn.server.getServer().getScoreboardManager().getMainScoreboard().getTeam("SimplePetsWA"));
		//A team gone by shutdown does not stop the save
		standIn.server.getServer().getScoreboardManager().getMainScoreboard().getTeam("SimplePetsCO").unregister();
		standIn.server.stop();

		// A new server on the same folder reads back the 7 tokens saved at stop.
		StandIn again = new StandIn(folder);
		again.run("join Steve");
		assertEquals("7", again.tokens("Steve"));
	}

	@Test
	void anUnreadableStatsFileIsNotOverwritten() throws Exception {
		StandIn standIn = new StandIn(folder);
		Files.createDirectories(standIn.data(""));
		// A file the plug-in cannot read as stats is written before the server starts.
		Files.writeString(standIn.data("player.data"), "not stats");
		standIn.run("join Steve op", "cmd Steve pets tokens set Steve 7");
		standIn.server.stop();
		// Stopping after a token change leaves that file as it was, so its content is not lost.
		assertEquals("not stats", Files.readString(standIn.data("player.data")));
	}

	@Test
	void outsidePluginsAreHookedInsteadOfWarnedAbout() {
		// With all four plug-ins present, hook messages are printed and no WARNING line at all.
		String out = new StandIn(folder).run("plugin Vault", "plugin Multiverse-Core", "plugin GriefPrevention", "plugin CustomEnderChest", "start");
		assertTrue(out.contains("Vault successfully hooked!"));
		assertTrue(out.contains("CustomEnderChest was found!"));
		assertFalse(out.contains("WARNING"));
	}

	@Test
	void bothCooldownWarningsShowWhenBothAreTooShort() throws Exception {
		// Both cooldowns are set to 5, and each gets its own warning, not just the first.
		String out = new StandIn(folder).config("unicorn-cooldown: 5", "gamer-cooldown: 5").run("start");
		assertTrue(out.contains("The Unicorn Ability Cooldown cannot be less"));
		assertTrue(out.contains("The Gamer Ability Cooldown cannot be less"));
	}

	@Test
	void helpIsListedForOpsAndRefusedToOthers() {
		StandIn standIn = new StandIn(folder);
		// An op sees the command list; Alex without op gets the refusal and no list.
		assertTrue(standIn.run("join Steve op", "cmd Steve pets").contains("/pets gui"));
		String out = standIn.run("join Alex", "cmd Alex pets");
		assertTrue(out.contains("No permission."));
		assertFalse(out.contains("/pets gui"));
	}

	@Test
	void tokensSetAddRemoveAndTheirErrors() throws Exception {
		StandIn standIn = new StandIn(folder);
		standIn.run("join Steve op", "join Alex", "cmd Steve pets tokens set Alex 10", "cmd Steve pets tokens add Alex 5", "cmd Steve pets tokens remove Alex 3");
		// 10 + 5 − 3 = 12.
		assertEquals("12", standIn.tokens("Alex"));
		// The errors in turn: an unknown player, a non-number, a missing amount, a missing name.
		assertTrue(standIn.run("cmd Steve pets tokens add Bob 5").contains("Player not found."));
		assertTrue(standIn.run("cmd Steve pets tokens add Alex five").contains("That is not a number."));
		assertTrue(standIn.run("cmd Steve pets tokens add Alex").contains("Give an amount."));
		assertTrue(standIn.run("cmd Steve pets tokens add").contains("Give a player name."));
		// Without op, set is refused and the count stays 12.
		assertTrue(standIn.run("cmd Alex pets tokens set Alex 99").contains("No permission."));
		assertEquals("12", standIn.tokens("Alex"));
	}

	@Test
	void giveHandsPetsToPlayersAndRefusesThoseNotOnline() {
		StandIn standIn = new StandIn(folder);
		// Steve's pets in order: rabbit at 36, dog from the command block's @p at 37, bee through
		// his own @p at 38.
		standIn.run("join Steve op", "join Alex", "cmd Steve pets give rabbit", "cmd Steve pets give random Alex", "block 1 64 1 pets give dog @p", "cmd Steve pets give bee @p");
		assertTrue(standIn.run("cmd Steve pets give rabbit Bob").contains("That player is not online."));
		// From the console, a give with no target is refused, and @p finds no player online.
		assertTrue(standIn.run("console pets give bee").contains("You cannot give yourself a pet"));
		assertTrue(standIn.run("console pets give bee @p").contains("That player is not online."));
		String steve = standIn.run("inv Steve");
		assertTrue(steve.contains("36: PLAYER_HEAD \"Rabbit\"") && steve.contains("37: PLAYER_HEAD \"Dog\"") && steve.contains("38: PLAYER_HEAD \"Bee\""), steve);
		assertTrue(standIn.run("inv Alex").contains("36: PLAYER_HEAD"));
	}

	@Test
	void reloadAnswersThirtyTicksLater() {
		StandIn standIn = new StandIn(folder);
		// Nothing after 29 ticks; the message and a lever click come on the 30th.
		assertFalse(standIn.run("join Steve op", "cmd Steve pets reload", "tick 29").contains("Files reloaded."));
		String out = standIn.run("tick");
		assertTrue(out.contains("Files reloaded."));
		assertTrue(out.contains("(sound) BLOCK_LEVER_CLICK"));
	}

	@Test
	void tabCompletesSubcommandsPetsAndPlayers() {
		StandIn standIn = new StandIn(folder);
		standIn.run("join Steve op");
		assertTrue(standIn.run("tab Steve pets co").contains("[companion]"));
		// Matching pets follow the word random: [random, rabbit].
		assertTrue(standIn.run("tab Steve pets give ra").contains("[random, rabbit]"));
		assertTrue(standIn.run("tab Steve pets tokens set St").contains("[Steve]"));
	}

	@Test
	void publicCallsForOtherPlugins() throws Exception {
		// Dates that hold every day, so getCurrentEvent names the event.
		StandIn standIn = new StandIn(folder).config(StandIn.ALWAYS_CHRISTMAS);
		standIn.run("plugin GriefPrevention", "claim Alex 10 10 20 20", "join Steve", "join Alex");
		Player steve = standIn.server.player("Steve");
		assertEquals("0", standIn.tokens("Steve"));
		assertEquals("null", standIn.call("Main", "getPlayerCompanion", steve));
		assertEquals("CHRISTMAS", ChatColor.stripColor((String) standIn.call("Main", "getCurrentEvent")));
		World world = steve.getWorld();
		// Steve is refused inside Alex's claim at 15 64 15, Alex is allowed there, and Steve may
		// build at 5 64 5 outside it.
		assertFalse((Boolean) standIn.call("Main", "canBuild", steve, world.getBlockAt(15, 64, 15)));
		assertTrue((Boolean) standIn.call("Main", "canBuild", standIn.server.player("Alex"), world.getBlockAt(15, 64, 15)));
		assertTrue((Boolean) standIn.call("Main", "canBuild", steve, world.getBlockAt(5, 64, 5)));
	}

	@Test
	void noEventOutsideTheChristmasDates() throws Exception {
		StandIn standIn = new StandIn(folder).config(StandIn.NEVER_CHRISTMAS);
		standIn.run("start");
		// Dates that hold on no day give this fixed message.
		assertEquals("There is no event currently on", standIn.call("Main", "getCurrentEvent"));
	}
}
