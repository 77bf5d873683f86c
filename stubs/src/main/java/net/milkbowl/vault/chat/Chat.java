// Stand-in for Vault, not the real library.
package net.milkbowl.vault.chat;

public abstract class Chat {
}
