// Stand-in, not the real Bukkit API.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

// Every @EventHandler method gets each event its parameter takes, in the order they were registered.
public class PluginManager {
	private record Handler(Listener listener, Method method, Plugin plugin) {
	}

	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Map<String, String> permissionDefaults = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	// A permission's default as plugin.yml gives it: true, false, op or not op; one not given is for ops.
	public void setPermissionDefault(String permission, String value) {
		permissionDefaults.put(permission, value);
	}

	public boolean hasPermission(String permission, boolean op) {
		String value = permissionDefaults.getOrDefault(permission, "op");
		return value.equals("true") || value.equals("op") && op || value.equals("not op") && !op;
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			// Any Event subtype is taken, with no priority or ignoreCancelled; Bukkit needs an
			// event class with its own handler list and calls handlers by priority.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				handlers.add(new Handler(listener, method, plugin));
			}
		}
	}

	/**
	 * Only drops the plug-in's handlers and tasks; Bukkit's also calls onDisable.
	 */
	public void disablePlugin(Plugin plugin) {
		handlers.removeIf(handler -> handler.plugin() == plugin);
		Bukkit.getScheduler().cancelTasks(plugin);
	}

	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Bukkit.getLogger().severe("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.plugin().getName());
					Bukkit.getServer().flush();
					(e.getCause() == null ? e : e.getCause()).printStackTrace(Bukkit.getServer().getOut());
				}
			}
		}
	}
}
