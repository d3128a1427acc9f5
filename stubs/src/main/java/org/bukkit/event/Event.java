// Stand-in for the Bukkit API: something that happens on the server and goes to the listeners.
package org.bukkit.event;

public abstract class Event {
}
