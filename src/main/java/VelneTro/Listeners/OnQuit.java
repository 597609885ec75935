package VelneTro.Listeners;

import VelneTro.Main.Main;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class OnQuit implements Listener {

	// Fires only when the player leaves the proxy, not when switching servers
	@EventHandler
	public void onQuit (PlayerDisconnectEvent e) {
		ProxiedPlayer pl = e.getPlayer();
		// Drops the toggle state, so a returning player starts with staff chat off.
		Main.USERS.remove(pl.getUniqueId());
	}
	
}
