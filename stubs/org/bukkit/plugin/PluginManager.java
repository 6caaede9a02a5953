package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's PluginManager: the enabled plugins, and the listeners that events are passed to. */
public class PluginManager {
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public void enablePlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
		((JavaPlugin) plugin).setEnabled(true);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Ignores the plugin, which Bukkit ties each handler to.
		listeners.add(listener);
	}

	/** Calls each registered @EventHandler method whose parameter takes the event. */
	public void callEvent(Event event) {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch(ReflectiveOperationException ex) {
						// Throws a handler's failure, where Bukkit logs it and continues.
						throw new IllegalStateException("Could not pass " + event + " to " + listener, ex);
					}
				}
			}
		}
	}
}
