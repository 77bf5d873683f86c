/*
 * Builds a randomly stocked merchant and opens it for a player. Each call rolls every trade
 * independently with chance() and adds those that pass in code order, each priced in emeralds,
 * then opens the merchant. Rarer, costlier items get lower percentages, and because the rolls are
 * independent the trade list can come out empty.
 */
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

public class VillagerTrades{
    /**
     * A fresh Merchant is created on each call, so offers and their use counts are not kept
     * between openings.
     */
    public static void villagerTrade(Player p){
        Merchant merchant = Bukkit.createMerchant(Pets.colorize("&b&lVillager Pet"));
        List<MerchantRecipe> tradeList = new ArrayList<MerchantRecipe>();

        // 60% tier of cheap goods. For this and every recipe below, the second MerchantRecipe
        // argument is the maximum number of uses before the trade locks, and the emerald stack
        // added is the price.
        if(chance(60)){
            ItemStack item = new ItemStack(Material.DANDELION, 1);
            MerchantRecipe recipe = new MerchantRecipe(item, 5);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(recipe);
        }

        if(chance(60)){
            ItemStack item = new ItemStack(Material.SEA_PICKLE, 1);
            MerchantRecipe recipe = new MerchantRecipe(item, 5);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 3));
            tradeList.add(recipe);
        }

        if(chance(60)){
            ItemStack item = new ItemStack(Material.RED_MUSHROOM);
            MerchantRecipe recipe = new MerchantRecipe(item, 5);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(recipe);
        }

        if(chance(60)){
            ItemStack item = new ItemStack(Material.PUMPKIN);
            MerchantRecipe recipe = new MerchantRecipe(item, 5);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(recipe);
        }

        if(chance(60)){
            ItemStack item = new ItemStack(Material.DARK_OAK_SAPLING);
            MerchantRecipe recipe = new MerchantRecipe(item, 4);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(recipe);
        }

        if(chance(60)){
            ItemStack item = new ItemStack(Material.TNT);
            MerchantRecipe recipe = new MerchantRecipe(item, 2);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 3));
            tradeList.add(recipe);
        }

        if(chance(60)){
            ItemStack item = new ItemStack(Material.END_ROD);
            MerchantRecipe recipe = new MerchantRecipe(item, 4);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 2));
            tradeList.add(recipe);
        }

        // 50% tier. Use limits range from 1 to 32, e.g. up to 32 single oak saplings at one
        // emerald each.
        if(chance(50)){
            ItemStack item = new ItemStack(Material.SPONGE);
            MerchantRecipe recipe = new MerchantRecipe(item, 2);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(recipe);
        }

        if(chance(50)){
            ItemStack item = new ItemStack(Material.TROPICAL_FISH_BUCKET);
            MerchantRecipe recipe = new MerchantRecipe(item, 2);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 3));
            tradeList.add(recipe);
        }

        if(chance(50)){
            ItemStack item = new ItemStack(Material.LILY_PAD);
            MerchantRecipe recipe = new MerchantRecipe(item, 8);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(recipe);
        }

        if(chance(50)){
            ItemStack item = new ItemStack(Material.REDSTONE_LAMP);
            MerchantRecipe recipe = new MerchantRecipe(item, 2);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 2));
            tradeList.add(recipe);
        }

        if(chance(50)){
            ItemStack item = new ItemStack(Material.SUNFLOWER);
            MerchantRecipe recipe = new MerchantRecipe(item, 12);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(recipe);
        }

        if(chance(50)){
            ItemStack item = new ItemStack(Material.OAK_SAPLING);
            MerchantRecipe recipe = new MerchantRecipe(item, 32);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(recipe);
        }

        if(chance(50)){
            ItemStack item = new ItemStack(Material.WHITE_BED);
            MerchantRecipe recipe = new MerchantRecipe(item, 1);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 4));
            tradeList.add(recipe);
        }

        if(chance(50)){
            ItemStack item = new ItemStack(Material.POISONOUS_POTATO);
            MerchantRecipe recipe = new MerchantRecipe(item, 5);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 1));
            tradeList.add(recipe);
        }

        // Lower tiers follow: 40, 30, 20, 15, 10 and 5 percent, each allowing one use except
        // experience bottles at four.
        if(chance(40)){
            ItemStack item = new ItemStack(Material.CAKE);
            MerchantRecipe recipe = new MerchantRecipe(item, 1);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 4));
            tradeList.add(recipe);
        }

        if(chance(30)){
            ItemStack item = new ItemStack(Material.SADDLE);
            MerchantRecipe recipe = new MerchantRecipe(item, 1);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 6));
            tradeList.add(recipe);
        }

        // With p = 20, roughly one opening in five offers this trade; the prices of 24 to 64
        // emeralds all sit in these rare tiers.
        if(chance(20)){
            ItemStack item = new ItemStack(Material.ENDER_CHEST);
            MerchantRecipe recipe = new MerchantRecipe(item, 1);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 32));
            tradeList.add(recipe);
        }

        if(chance(15)){
            ItemStack item = new ItemStack(Material.DIAMOND_HORSE_ARMOR);
            MerchantRecipe recipe = new MerchantRecipe(item, 1);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 24));
            tradeList.add(recipe);
        }

        if(chance(10)){
            ItemStack item = new ItemStack(Material.TOTEM_OF_UNDYING);
            MerchantRecipe recipe = new MerchantRecipe(item, 1);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 32));
            tradeList.add(recipe);
        }

        if(chance(10)){
            ItemStack item = new ItemStack(Material.NETHER_STAR);
            MerchantRecipe recipe = new MerchantRecipe(item, 1);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 64));
            tradeList.add(recipe);
        }

        if(chance(10)){
            ItemStack item = new ItemStack(Material.EXPERIENCE_BOTTLE);
            MerchantRecipe recipe = new MerchantRecipe(item, 4);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 12));
            tradeList.add(recipe);
        }

        if(chance(5)){
            ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
            // The book's enchantment is stored on its meta, and the changed meta must be written
            // back with setItemMeta or the book stays plain.
            EnchantmentStorageMeta bookMeta = (EnchantmentStorageMeta) book.getItemMeta();
            bookMeta.addStoredEnchant(Enchantment.MENDING, 1, true);
            book.setItemMeta(bookMeta);
            MerchantRecipe recipe = new MerchantRecipe(book, 1);
            recipe.addIngredient(new ItemStack(Material.EMERALD, 20));
            tradeList.add(recipe);
        }

        // Installs the passed trades in the order they were added; an empty list gives a merchant
        // with no offers.
        merchant.setRecipes(tradeList);

        // true forces the window open even if the merchant is already trading with someone else.
        p.openMerchant(merchant, true);
    }

    /**
     * Returns true with probability about chancePercentage/100. Math.random() gives a roll in [0,
     * 100), and the <= test means 60 passes rolls up to 60.0, e.g. 59.7 is true and 60.4 false. 0
     * passes only on a roll of exactly 0.0, and 100 or more always passes.
     */
    public static boolean chance(double chancePercentage){
        double roll = Math.random() * 100;
        if(roll <= chancePercentage){
            return true;
        }else{
            return false;
        }
    }
}
