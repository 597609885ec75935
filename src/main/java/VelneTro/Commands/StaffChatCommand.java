/*
 * Gives /staffchat the same effect as /sc: each run by a player with Staff.Private inverts that
 * player's staff-chat flag and reports the new state in red (off) or green (on). Both commands
 * write the same User field, so toggling once with each returns the flag to where it started.
 */
package VelneTro.Commands;

import VelneTro.Main.Main;
import VelneTro.Utils.User;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class StaffChatCommand extends Command {
	
	public StaffChatCommand() {
		super("StaffChat", "Staff.Private", new String[]{"staffchat"});
	}
	
	public void execute(CommandSender sender, String[] args) {
		if (sender instanceof ProxiedPlayer) {
			if (sender.hasPermission("Staff.Private")) {
				// The sender is resolved back to its ProxiedPlayer only to get the UUID key under
				// which the User was stored.
				User u = Main.USERS.get(BungeeCord.getInstance().getPlayer(sender.getName()).getUniqueId());
				if (u.hasStaffChatToggled()) {
					u.setStaffChatToggled(false);
					sender.sendMessage(TextComponent.fromLegacyText(ChatColor.RED + "Staff-Chat disabled."));
				} else {
					u.setStaffChatToggled(true);
					sender.sendMessage(TextComponent.fromLegacyText(ChatColor.GREEN + "Staff-Chat enabled."));
				}
			}
		} else {
			sender.sendMessage(TextComponent.fromLegacyText(ChatColor.RED + "This command can only be preformed in-game."));
		}
	}
	
}
