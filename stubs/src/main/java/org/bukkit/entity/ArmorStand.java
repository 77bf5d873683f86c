// Stand-in, not the real Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.util.EulerAngle;

public class ArmorStand extends Entity {
	private final EntityEquipment equipment = new EntityEquipment();
	private EulerAngle leftArmPose;
	private boolean gravity = true, arms, visible = true, marker;

	public ArmorStand(Location location) {
		super(EntityType.ARMOR_STAND, location);
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public void setLeftArmPose(EulerAngle pose) {
		leftArmPose = pose;
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public void setArms(boolean arms) {
		this.arms = arms;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setMarker(boolean marker) {
		this.marker = marker;
	}

	@Override
	public String toString() {
		return super.toString() + (equipment.getItemInOffHand() == null ? "" : " holding " + equipment.getItemInOffHand()) + (visible ? "" : " invisible") + (marker ? " marker" : "");
	}
}
