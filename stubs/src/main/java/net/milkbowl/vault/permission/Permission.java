// Stand-in for Vault, not the real library.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
