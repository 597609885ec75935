/*
 * Lets a player holding Staff.Private flip their staff-chat flag with /sc. The flag lives on the
 * User that OnJoin stored in Main.USERS, and OnChat reads it to decide whether ordinary chat goes
 * to staff only. Non-player senders such as the console get only an error message.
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

public class SCCommand extends Command {
	
	public SCCommand() {
		super("SC", "Staff.Private", new String[]{"sc"});
	}
	
	public void execute(CommandSender sender, String[] args) {
		if (sender instanceof ProxiedPlayer) {
			if (sender.hasPermission("Staff.Private")) {
				// Expects OnJoin to have stored a User under this UUID; the entry stays from login
				// until OnQuit removes it on disconnect.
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
