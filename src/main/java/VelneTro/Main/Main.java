/*
 * Registers the plug-in's two commands and three listeners with the proxy's plugin manager on
 * enable; USERS, a static map from player UUID to User, is the state those classes can share.
 */
package VelneTro.Main;

import java.util.HashMap;
import java.util.UUID;

import VelneTro.Commands.SCCommand;
import VelneTro.Commands.StaffChatCommand;
import VelneTro.Listeners.OnChat;
import VelneTro.Listeners.OnJoin;
import VelneTro.Listeners.OnQuit;
import VelneTro.Utils.User;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;

public class Main extends Plugin {
	
	/**
	 * Public and static, so the test can read it by reflection with a null target.
	 */
	public static HashMap<UUID, User> USERS = new HashMap<UUID, User>();
	
	public void onEnable() {
		PluginManager pm = getProxy().getPluginManager();
		pm.registerCommand(this, new SCCommand());
		pm.registerCommand(this, new StaffChatCommand());
		pm.registerListener(this, new OnChat());
		pm.registerListener(this, new OnJoin());
		pm.registerListener(this, new OnQuit());
	}
	
}
