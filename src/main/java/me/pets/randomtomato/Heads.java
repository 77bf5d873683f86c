/*
 * Lists the pet heads, each with a display name and a texture value, and builds a head item for
 * one by passing both to Pets.createSkull.
 */
package me.pets.randomtomato;

import me.pets.randomtomato.Pets.Pets;

import org.bukkit.inventory.ItemStack;

public enum Heads {

	//Texture values are left empty, so every head is a plain player head
	MINUS("Minus", ""),
	PLUS("Plus", ""),
	RABBIT("Rabbit", ""),
	BEE("Bee", ""),
	LADYBUG("LadyBug", ""),
	PIG("Pig", ""),
	FISH("Fish", ""),
	CAKE("Cake", ""),
	CAT("Cat", ""),
	HORNED_BEETLE("HornedBeetle", ""),
	BABY_CHICK("BabyChick", ""),
	VILLAGER("Villager", ""),
	CRAFTING_TABLE("CraftingTable", ""),
	ENDERCHEST("Enderchest", ""),
	DOG("Dog", ""),
	MR_PENGUIN("MrPenguin", ""),
	MAGNET("Magnet", ""),
	ENDERMAN("Enderman", ""),
	LION("Lion", ""),
	GIRAFFE("Giraffe", ""),
	KNIGHT("Knight", ""),
	WEREWOLF("Werewolf", ""),
	UNICORN("Unicorn", ""),
	GAMER("Gamer", ""),
	ELF("Elf", ""),
	RUDOLPH("Rudolph", ""),
	SANTA("Santa", "");

	private String name;
	private String texture;

	Heads(String name, String texture) {
		this.name = name;
		this.texture = texture;
	}

	/**
	 * Returns the short name given in the constructor, which differs from the constant's name; for
	 * example LADYBUG gives "LadyBug".
	 */
	public String getName() {
		return name;
	}

	/**
	 * The texture goes first and the name second, matching the order Pets.createSkull takes here.
	 */
	public ItemStack getItemStack() {
		return Pets.createSkull(texture, name);
	}
}
