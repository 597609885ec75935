/*
 * Creates a User for each player once they have logged in to the proxy and stores it in Main.USERS
 * by UUID, where the commands and chat listener look it up.
 */
package VelneTro.Listeners;

import VelneTro.Main.Main;
import VelneTro.Utils.User;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class OnJoin implements Listener {

	@EventHandler
	public void onJoin (PostLoginEvent e) {
		ProxiedPlayer pl = e.getPlayer();
		Main.USERS.put(pl.getUniqueId(), new User(pl));
	}
	
}
