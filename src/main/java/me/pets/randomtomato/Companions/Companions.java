/*
 * Spawns and tracks a player's companion as two invisible, gravity-free marker armor stands: one
 * holding the companion item in its off hand, and one carrying the visible name. Each instance
 * registers itself in the static map under its player when constructed, and remove() unregisters
 * it and despawns both stands.
 */
package me.pets.randomtomato.Companions;

import java.util.HashMap;

import me.pets.randomtomato.Pets.Pets;
import me.pets.randomtomato.PlayerData;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

public class Companions {
    /**
     * Live companions keyed by owner. The constructor adds an entry and remove() deletes it;
     * constructing again for the same player replaces that player's entry.
     */
    public static HashMap<Player, Companions> companion = new HashMap<>();

    Player player;
    ItemStack itemStack;
    String companionName;
    ArmorStand armorstandName;
    ArmorStand armorstandHead;
    boolean currentlySummoned;

    public Companions(Player player, ItemStack item, String name){
        // The head stand sits one block above the player's feet with yaw turned 180 degrees, so it
        // faces away from the player's view; pitch is copied.
        Location headLocation = new Location(player.getLocation().getWorld(), player.getLocation().getX(), player.getLocation().getY() + 1, player.getLocation().getZ(), player.getLocation().getYaw() + 180, player.getLocation().getPitch());
        ArmorStand headStand = (ArmorStand) player.getWorld().spawnEntity(headLocation, EntityType.ARMOR_STAND);

        headStand.setLeftArmPose(new EulerAngle(Math.toRadians(-10), Math.toRadians(-70), Math.toRadians(-15)));

        headStand.getEquipment().setItemInOffHand(item);
        headStand.setCustomName("PetArmorstand");
        headStand.setGravity(false);
        headStand.setArms(true);
        headStand.setVisible(false);
        headStand.setMarker(true);

        Location loc = player.getLocation();
        // Offsets the name stand 0.8 blocks horizontally. The head yaw minus 180 equals the
        // player's yaw (modulo 360), and both results are then negated; e.g. player yaw 0 gives x
        // = -0.8, z = 0, and yaw 90 gives x ≈ 0, z = -0.8.
        double x = 0.8 * Math.cos(Math.toRadians(headStand.getLocation().getYaw() - 180));
        double z = 0.8 * Math.sin(Math.toRadians(headStand.getLocation().getYaw() - 180));
        x = -x;
        z = -z;
        // Raises the name stand 1.85 blocks above the player's feet, 0.85 above the head stand.
        loc.add(x, 1.85, z);
        loc.setDirection(player.getLocation().getDirection());
        ArmorStand nameStand = (ArmorStand) player.getWorld().spawnEntity(loc, EntityType.ARMOR_STAND);
        PlayerData data = PlayerData.getPlayerData(player.getName());
        // A saved custom name wins. An empty string means none was set, so the colorized default name
        // is used.
        if(!data.getCompanionName(player.getName()).equals("")){
            nameStand.setCustomName(data.getCompanionName(player.getName()));
        }else{
            nameStand.setCustomName(Pets.colorize(name));
        }
        nameStand.setCustomNameVisible(true);
        nameStand.setGravity(false);
        nameStand.setVisible(false);
        nameStand.setMarker(true);

        this.player = player;
        this.itemStack = item;
        this.companionName = name;
        this.armorstandHead = headStand;
        this.armorstandName = nameStand;
        this.currentlySummoned = true;

        this.companion.put(this.player, this);
    }

    public void remove(){
        // The map is keyed by player, so the entry must be removed before player is set to null.
        this.companion.remove(this.player);
        this.player = null;
        this.armorstandHead.remove();
        this.armorstandName.remove();
        this.currentlySummoned = false;
    }

    /**
     * Linear scan comparing players by reference; returns null when the player has no companion.
     */
    public static Companions contains(Player player){
        for(Companions summoned: companion.values()){
            if(summoned.getPlayer() == player){
                return summoned;
            }
        }

        return null;
    }

    /**
     * Changes only the in-memory name and the visible stand label; the saved name read in the
     * constructor is not written here.
     */
    public void setCompanionName(String name){
        this.companionName = name;
        this.getArmorStandName().setCustomName(name);
    }

    public Player getPlayer(){ return this.player; }
    public ItemStack getCompanionItemStack(){ return this.itemStack; }
    public String getCompanionName(){ return this.companionName; }
    public ArmorStand getArmorStandHead(){ return this.armorstandHead; }
    public ArmorStand getArmorStandName(){ return this.armorstandName; }
    public boolean getCurrentlySummoned(){ return this.currentlySummoned; }
}
