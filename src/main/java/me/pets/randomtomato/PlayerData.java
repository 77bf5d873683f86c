/*
 * Holds one player's companion choice and name, pet token count and one cooldown value per pet,
 * and keeps every record in a static map keyed by player name. Creating a record puts it into that
 * map, and getPlayerData returns the stored record or creates a new one, so a lookup never returns
 * null. Main replaces the whole map through setAllData when loading saved statistics and
 * serializes the map from getAllData when saving.
 */
package me.pets.randomtomato;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Stored with Java serialization as values of the map Main writes, so only instance fields are
 * saved; the static map belongs to no record.
 */
public class PlayerData implements Serializable {

	/**
	 * Must stay unchanged for existing player.data files to load; a different value makes the read
	 * fail, and Main then skips saving.
	 */
	private static final long serialVersionUID = 4569188736859369273L;
	
	/**
	 * Live map shared by every caller; setAllData swaps in another map and getAllData hands out
	 * this one without copying.
	 */
	private static Map<String , PlayerData> allPlayerData  = new HashMap<String, PlayerData>();
	
	/**
	 * The empty string means no companion; Main.getPlayerCompanion reports it as the text null.
	 */
	private String playerCompanion = "";
	private String playerCompanionName = "";
	
	private int petTokens = 0;
	
	//Cooldown times for each pet
	private int rabbitCooldown = 0;
	/**
	 * All cooldowns start at 0 in a new record and change only through the setters below; nothing
	 * in this class counts them down.
	 */
	private int beeCooldown = 0;
	private int ladybugCooldown = 0;
	private int pigCooldown = 0;
	private int fishCooldown = 0;
	private int cakeCooldown = 0;
	private int catCooldown = 0;
	private int hornedBeetleCooldown = 0;
	private int babychickCooldown = 0;
	private int villagerCooldown = 0;
	private int craftingTableCooldown = 0;
	private int enderChestCooldown = 0;
	private int dogCooldown = 0;
	private int mrpenguinCooldown = 0;
	private int magnetCooldown = 0;
	private int endermanCooldown = 0;
	private int elfCooldown = 0;
	private int lionCooldown = 0;
	private int giraffeCooldown = 0;
	private int knightCooldown = 0;
	private int werewolfCooldown = 0;
	private int rudolphCooldown = 0;
	private int unicornCooldown = 0;
	private int gamerCooldown = 0;
	private int santaCooldown = 0;
	
	/**
	 * Putting the record into the map here means a second construction with the same name replaces
	 * the first record.
	 */
	public PlayerData(String username) {
		allPlayerData.put(username, this);
	}
	
	public static boolean exists(Player player) {
		return exists(player.getName());
	}
	
	/**
	 * Checks without creating a record, unlike getPlayerData.
	 */
	public static boolean exists(String username) {
		return allPlayerData.containsKey(username);
	}
	
	/**
	 * Example: for an unknown name, a new record with 0 tokens and an empty companion is stored
	 * and returned; a second call with that name returns the same object.
	 */
	public static PlayerData getPlayerData(String username) {
		if(allPlayerData.containsKey(username)) {
			return allPlayerData.get(username);
		}else {
			return new PlayerData(username);
		}
	}
	
	/**
	 * No range check is made, so negative values are stored as given.
	 */
	public void setTokens(int newTokens) {
		this.petTokens = newTokens;
	}
	
	public void setRabbitCooldown(int cooldown) {
		this.rabbitCooldown = cooldown;
	}
	
	public void setBeeCooldown(int cooldown) {
		this.beeCooldown = cooldown;
	}
	
	public void setLadybugCooldown(int cooldown) {
		this.ladybugCooldown = cooldown;
	}
	
	public void setPigCooldown(int cooldown) {
		this.pigCooldown = cooldown;
	}
	
	public void setFishCooldown(int cooldown) {
		this.fishCooldown = cooldown;
	}
	
	public void setCakeCooldown(int cooldown) {
		this.cakeCooldown = cooldown;
	}
	
	public void setCatCooldown(int cooldown) {
		this.catCooldown = cooldown;
	}
	
	public void setHornedBeetleCooldown(int cooldown) {
		this.hornedBeetleCooldown = cooldown;
	}
	
	public void setBabyChickCooldown(int cooldown) {
		this.babychickCooldown = cooldown;
	}
	
	public void setVillagerCooldown(int cooldown) {
		this.villagerCooldown = cooldown;
	}
	
	public void setCraftingTableCooldown(int cooldown) {
		this.craftingTableCooldown = cooldown;
	}
	
	public void setEnderChestCooldown(int cooldown) {
		this.enderChestCooldown = cooldown;
	}
	
	public void setDogCooldown(int cooldown) {
		this.dogCooldown = cooldown;
	}
	
	public void setMrPenguinCooldown(int cooldown) {
		this.mrpenguinCooldown = cooldown;
	}
	
	public void setMagnetCooldown(int cooldown) {
		this.magnetCooldown = cooldown;
	}
	
	public void setEndermanCooldown(int cooldown) {
		this.endermanCooldown = cooldown;
	}
	
	public void setElfCooldown(int cooldown) {
		this.elfCooldown = cooldown;
	}
	
	public void setLionCooldown(int cooldown) {
		this.lionCooldown = cooldown;
	}
	
	public void setGiraffeCooldown(int cooldown) {
		this.giraffeCooldown = cooldown;
	}
	
	public void setKnightCooldown(int cooldown) {
		this.knightCooldown = cooldown;
	}
	
	public void setWerewolfCooldown(int cooldown) {
		this.werewolfCooldown = cooldown;
	}
	
	public void setRudolphCooldown(int cooldown) {
		this.rudolphCooldown = cooldown;
	}
	
	public void setUnicornCooldown(int cooldown) {
		this.unicornCooldown = cooldown;
	}
	
	public void setGamerCooldown(int cooldown) {
		this.gamerCooldown = cooldown;
	}
	
	public void setSantaCooldown(int cooldown) {
		this.santaCooldown = cooldown;
	}
	
	public void setCompanion(String companion) {
		this.playerCompanion = companion;
	}
	
	public void setCompanionName(String name) {
		this.playerCompanionName = name;
	}
	
	/**
	 * The given map becomes the live map itself, so records added later through getPlayerData go
	 * into it and are saved with it.
	 */
	public static void setAllData(Map<String , PlayerData> data) {
		allPlayerData = data;
	}
	
	/**
	 * The username argument is not used; the value comes from this record, so callers must fetch
	 * the right record first, and every getter below works the same way.
	 */
	public int getTokens(String username) {
		return this.petTokens;
	}
	
	public int getRabbitCooldown(String username) {
		return this.rabbitCooldown;
	}
	
	public int getBeeCooldown(String username) {
		return this.beeCooldown;
	}
	
	public int getLadybugCooldown(String username) {
		return this.ladybugCooldown;
	}
	
	public int getPigCooldown(String username) {
		return this.pigCooldown;
	}
	
	public int getFishCooldown(String username) {
		return this.fishCooldown;
	}
	
	public int getCakeCooldown(String username) {
		return this.cakeCooldown;
	}
	
	public int getCatCooldown(String username) {
		return this.catCooldown;
	}
	
	public int getHornedBeetleCooldown(String username) {
		return this.hornedBeetleCooldown;
	}
	
	public int getBabyChickCooldown(String username) {
		return this.babychickCooldown;
	}
	
	public int getVillagerCooldown(String username) {
		return this.villagerCooldown;
	}
	
	public int getCraftingTableCooldown(String username) {
		return this.craftingTableCooldown;
	}
	
	public int getEnderChestCooldown(String username) {
		return this.enderChestCooldown;
	}
	
	public int getDogCooldown(String username) {
		return this.dogCooldown;
	}
	
	public int getMrPenguinCooldown(String username) {
		return this.mrpenguinCooldown;
	}
	
	public int getMagnetCooldown(String username) {
		return this.magnetCooldown;
	}
	
	public int getEndermanCooldown(String username) {
		return this.endermanCooldown;
	}
	
	public int getElfCooldown(String username) {
		return this.elfCooldown;
	}
	
	public int getLionCooldown(String username) {
		return this.lionCooldown;
	}
	
	public int getGiraffeCooldown(String username) {
		return this.giraffeCooldown;
	}
	
	public int getKnightCooldown(String username) {
		return this.knightCooldown;
	}
	
	public int getWerewolfCooldown(String username) {
		return this.werewolfCooldown;
	}
	
	public int getRudolphCooldown(String username) {
		return this.rudolphCooldown;
	}
	
	public int getUnicornCooldown(String username) {
		return this.unicornCooldown;
	}
	
	public int getGamerCooldown(String username) {
		return this.gamerCooldown;
	}
	
	public int getSantaCooldown(String username) {
		return this.santaCooldown;
	}
	
	public String getCompanion(String username) {
		return this.playerCompanion;
	}
	
	public String getCompanionName(String username) {
		return this.playerCompanionName;
	}
	
	/**
	 * Returns the live map rather than a copy, so Main's save writes the current records.
	 */
	public static Map<String , PlayerData> getAllData() {
		return allPlayerData;
	}
			
}
