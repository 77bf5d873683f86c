// Stand-in, not the real Bukkit API.
package org.bukkit.event;

public class HandlerList {
}
