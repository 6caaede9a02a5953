/*
 * Lacks the HandlerList real Bukkit events declare and the Cancellable interface EssentialsX's
 * implements.
 */
package net.ess3.api.events;

import com.earth2me.essentials.signs.EssentialsSign;

import net.ess3.api.IUser;

import org.bukkit.event.Event;

/** Stand-in for EssentialsX's SignInteractEvent: a user clicked an Essentials sign. */
public class SignInteractEvent extends Event {
	private final EssentialsSign.ISign sign;
	private final EssentialsSign essentialsSign;
	private final IUser user;
	private boolean cancelled;

	public SignInteractEvent(EssentialsSign.ISign sign, EssentialsSign essentialsSign, IUser user) {
		this.sign = sign;
		this.essentialsSign = essentialsSign;
		this.user = user;
	}

	public EssentialsSign.ISign getSign() {
		return sign;
	}

	public EssentialsSign getEssentialsSign() {
		return essentialsSign;
	}

	public IUser getUser() {
		return user;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
