/*
 * Runs clicks in the pet shop menu and the pet info menu, told apart by the colorized configured
 * view titles. In the shop, the clicked item's material picks the action: buying a random or
 * tier-specific egg through PetsMethods.randomizeEgg, adjusting a per-player token counter with
 * the head buttons, paying for those tokens through the Vault economy, or opening the info menu.
 * The counter lives in the static purchaseTokens map, which the head buttons write and the
 * sunflower purchase reads and resets. Every click inside either menu ends up cancelled, so items
 * cannot be taken out.
 */
package me.pets.randomtomato.Pets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.pets.randomtomato.ConfigReferences;
import me.pets.randomtomato.Fireworks;
import me.pets.randomtomato.Main;
import me.pets.randomtomato.PlayerData;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PetsGuiClick implements Listener {

	private Main plugin = Main.getPlugin(Main.class);
	public PetsGuiClick (Main pl) {
	}

	public static Permission permission = null;
	public static Economy economy = null;
	public static Chat chat = null;

	static List<String> Lore = new ArrayList<String>();

	/**
	 * Pending token amount per player, shared across clicks until a purchase resets it;
	 * PetsItems.purchaseTokens reads it to redraw slot 31.
	 */
	public static HashMap<Player, Integer> purchaseTokens = new HashMap<Player, Integer>();

	@EventHandler
	public void onMenuClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		ItemStack clickedItem = event.getCurrentItem();

		if (event.getView().getTitle().equals(Pets.colorize(ConfigReferences.menuName))) { 

			if (clickedItem == null) {
				event.setCancelled(true);
				return;
			}
			
			// Material.valueOf throws IllegalArgumentException for a config name that is not a
			// Material, and the checks run in this order, so if two tiers share a material the
			// earlier one wins.
			if (clickedItem.getType() == Material.valueOf(ConfigReferences.randomItem)) {
				PetsMethods.randomizeEgg(player, null, ConfigReferences.randomCost, true);
			}else if (clickedItem.getType() == Material.valueOf(ConfigReferences.commonItem)) {
				PetsMethods.randomizeEgg(player, PetsItems.common, ConfigReferences.commonCost, true);
			}else if (clickedItem.getType() == Material.valueOf(ConfigReferences.rareItem)) {
				PetsMethods.randomizeEgg(player, PetsItems.rare, ConfigReferences.rareCost, true);
			}else if (clickedItem.getType() == Material.valueOf(ConfigReferences.superRareItem)) {
				PetsMethods.randomizeEgg(player, PetsItems.superrare, ConfigReferences.superRareCost, true);
			}else if (clickedItem.getType() == Material.valueOf(ConfigReferences.legendaryItem)) {
				PetsMethods.randomizeEgg(player, PetsItems.legendary, ConfigReferences.legendaryCost, true);
			}else if (clickedItem.getType() == Material.valueOf(ConfigReferences.mythicalItem)) {
				// Only the mythical tier uses randomizeEgg's boolean result, launching five
				// fireworks when it returns true.
				if (PetsMethods.randomizeEgg(player, PetsItems.mythical, ConfigReferences.mythicalCost, true)) {
					Fireworks.generateMultipleRandomFireworks(player,5);
				}
			}else if (clickedItem.getType() == Material.PLAYER_HEAD) {

				if(clickedItem.hasItemMeta()) {

					String displayName = clickedItem.getItemMeta().getDisplayName();

					if (displayName.equals(Pets.colorize(ConfigReferences.plusTokensName))) {

						// Seeding zero lets the increments below call get without unboxing a
						// missing value.
						if (!purchaseTokens.containsKey(player)) {
							purchaseTokens.put(player, 0);
						}

						if (event.getClick().isLeftClick()) {
							purchaseTokens.put(player, purchaseTokens.get(player) + 1);

						}else if (event.getClick().isRightClick()) {
							// Right click adds five, left click adds one.
							purchaseTokens.put(player, purchaseTokens.get(player) + 5);
						}

						event.getInventory().setItem(31, PetsItems.purchaseTokens(player,plugin.getConfig()));

					}else if (displayName.equals(Pets.colorize(ConfigReferences.minusTokensName))) {

						if (!purchaseTokens.containsKey(player)) {
							purchaseTokens.put(player, 0);
						}
						if(purchaseTokens.get(player) != 0) {

							if (event.getClick().isLeftClick()) {
								purchaseTokens.put(player, purchaseTokens.get(player) - 1);
							}else if (event.getClick().isRightClick()) {
								// A right click only subtracts when at least five remain, so a
								// counter of 3 stays at 3 instead of going negative.
								if (purchaseTokens.get(player) >= 5) {
									purchaseTokens.put(player, purchaseTokens.get(player) - 5);
								}
							}
						}
						// Slot 31 is redrawn after every plus or minus click so the shown amount
						// matches the map.
						event.getInventory().setItem(31, PetsItems.purchaseTokens(player,plugin.getConfig()));
					}
				}
			}else if (clickedItem.getType() == Material.SUNFLOWER) {
				
				PlayerData playerData = PlayerData.getPlayerData(player.getName());

				Inventory inv = event.getInventory();

				// getOrDefault covers players who never pressed a token button.
				if (purchaseTokens.getOrDefault(player, 0) == 0) {
					player.closeInventory();
					Pets.msg(player, ConfigReferences.zeroTokens);
				}else {
					try {
						int tokenCost =plugin.getConfig().getInt("token-cost");

						// For example, 4 tokens at a token-cost of 25 withdraws 100.
						int cost = purchaseTokens.get(player) * tokenCost;
						
						EconomyResponse response = Main.economy.withdrawPlayer(player, cost);

						if (response.transactionSuccess()) {

							// Tokens are credited and the counter reset only after the withdrawal
							// succeeds, so a failed payment leaves both unchanged.
							playerData.setTokens(playerData.getTokens(player.getName()) + purchaseTokens.get(player));

							purchaseTokens.put(player, 0);

							inv.setItem(31, PetsItems.purchaseTokens(player,plugin.getConfig()));

							// Slot 43 holds the player head, redrawn here after the token total
							// changes.
							inv.setItem(43, PetsItems.playerHead(player));

							player.updateInventory();
						}else {
							player.closeInventory();
							Pets.msg(player, ConfigReferences.insufficientFunds);
						}

					}catch (NullPointerException exception){
						player.closeInventory();
						Bukkit.getLogger().info("There is no Economy plugin installed. Please install a plugin like Essentials for purchasing to work!");
					}
				}
			}else if (clickedItem.getType() == Material.WRITABLE_BOOK) {
				player.closeInventory();
				// The info menu is opened by running the pets command as the player rather than
				// building it here.
				player.chat("/pets petinfo");

			}
			// Cancelled for every click in the shop, matched or not.
			event.setCancelled(true);

		}else if (event.getView().getTitle().equals(Pets.colorize(ConfigReferences.petInfoMenuName))) { 

			if (clickedItem == null) {
				event.setCancelled(true);
				return;
			}
			
			if (clickedItem.getType() == Material.ARROW) {
				player.closeInventory();
				// The arrow leads back to the shop menu through the same command route.
				player.chat("/pets gui");

			}
			event.setCancelled(true);

		}
	}
}
