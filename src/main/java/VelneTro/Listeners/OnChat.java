/*
 * Redirects chat from players whose staff-chat flag is on: the message is kept from the backend
 * server and sent instead to every other online player holding Staff.Private, tagged with the
 * sender's server and name.
 */
package VelneTro.Listeners;

import VelneTro.Main.Main;
import VelneTro.Utils.User;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class OnChat implements Listener {

	@EventHandler
	public void onPlayerTalk(ChatEvent e) {
		ProxiedPlayer pl = (ProxiedPlayer) e.getSender();
		User u = Main.USERS.get(pl.getUniqueId());
		// Text starting with / is a command, so it passes through untouched even in staff-chat
		// mode and still runs.
		if (!e.getMessage().startsWith("/") && u.hasStaffChatToggled()) {
			e.setCancelled(true);
			for (ProxiedPlayer pla : BungeeCord.getInstance().getPlayers()) {
				// The sender is skipped, so they receive no copy of their own staff message.
				if (pla.hasPermission("Staff.Private") && !(pla.getUniqueId().equals(pl.getUniqueId()))) {
					// For sender Bob on server hub typing hi, each recipient sees [hub] Bob - hi
					// in gray and aqua.
					String message = ChatColor.GRAY + "[" + ChatColor.AQUA + pl.getServer().getInfo().getName() +
							ChatColor.GRAY + "] " + ChatColor.AQUA + pl.getName() + ChatColor.GRAY + " - " +
							ChatColor.AQUA + e.getMessage();
					pla.sendMessage(TextComponent.fromLegacyText(message));
				}
			}
		}
	}
	
}
