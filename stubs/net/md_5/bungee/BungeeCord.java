/*
 * A stand-in for the BungeeCord proxy, which no package registry serves: it loads the plug-ins of the folder
 * args[0] with the API's PluginManager and runs each console line of standard input (README.md lists them).
 */
package net.md_5.bungee;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Logger;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.ProxyConfig;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.ReconnectHandler;
import net.md_5.bungee.api.Title;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.config.ConfigurationAdapter;
import net.md_5.bungee.api.config.ServerInfo;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.event.PostLoginEvent;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.TaskScheduler;

public class BungeeCord extends ProxyServer {
	
	private final Map<String, ProxiedPlayer> players = new LinkedHashMap<String, ProxiedPlayer>();
	private final CommandSender console = (CommandSender) make(CommandSender.class, "CONSOLE", null, null);
	private final PluginManager pm;
	
	/**
	 * Unlike BungeeCord, which loads and enables plug-ins when the proxy starts, this stub does it
	 * in the constructor.
	 */
	public BungeeCord(File folder) {
		ProxyServer.setInstance(this);
		pm = new PluginManager(this);
		pm.detectPlugins(folder);
		pm.loadPlugins();
		pm.enablePlugins();
	}
	
	public static BungeeCord getInstance() {
		return (BungeeCord) ProxyServer.getInstance();
	}
	
	public static void main(String[] args) {
		BungeeCord proxy = new BungeeCord(new File(args[0]));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			proxy.handle(in.nextLine());
		}
	}
	
	public void handle(String line) {
		String[] w = line.split(" ");
		if (line.startsWith("/")) {
			pm.dispatchCommand(console, line.substring(1));
		} else if (w[0].equals("login")) {
			ProxiedPlayer pl = (ProxiedPlayer) make(ProxiedPlayer.class, w[1], w[2], new HashSet<String>(Arrays.asList(w).subList(3, w.length)));
			players.put(w[1], pl);
			pm.callEvent(new PostLoginEvent(pl, null, (result, error) -> { }));
		} else if (w[0].equals("quit")) {
			pm.callEvent(new PlayerDisconnectEvent(players.remove(w[1])));
		} else {
			int colon = line.indexOf(": ");
			ProxiedPlayer pl = players.get(line.substring(0, colon));
			ChatEvent e = pm.callEvent(new ChatEvent(pl, pl.getServer(), line.substring(colon + 2)));
			String text = e.getMessage();
			if (!e.isCancelled() && !(text.startsWith("/") && pm.dispatchCommand(pl, text.substring(1)))) {
				System.out.println(pl.getServer().getInfo().getName() + " <- " + pl.getName() + ": " + text);
			}
		}
	}
	
	// A player, the console (perms null: every permission), a player's server or its info.
	private static Object make(Class<?> type, String name, String server, Set<String> perms) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
			switch (m.getName()) {
			case "getName": return name;
			case "getUniqueId": return UUID.nameUUIDFromBytes(name.getBytes());
			case "hasPermission": return perms == null || perms.contains(a[0]);
			case "getServer": return make(Server.class, server, null, null);
			case "getInfo": return make(ServerInfo.class, name, null, null);
			case "sendMessage":
				Object text = a[0] instanceof String ? a[0] : BaseComponent.toPlainText((BaseComponent[]) a[0]);
				System.out.println(name + " <- " + text);
			}
			return null;
		});
	}
	
	public Collection<ProxiedPlayer> getPlayers() { return players.values(); }
	public ProxiedPlayer getPlayer(String name) { return players.get(name); }
	public PluginManager getPluginManager() { return pm; }
	public Logger getLogger() { return Logger.getGlobal(); }
	public CommandSender getConsole() { return console; }
	/**
	 * Returns the key unchanged and ignores args, unlike BungeeCord, which looks up a localized
	 * message and formats it.
	 */
	public String getTranslation(String name, Object... args) { return name; }
	public Collection<String> getDisabledCommands() { return new ArrayList<String>(); }
	public ProxyConfig getConfig() {
		return (ProxyConfig) Proxy.newProxyInstance(ProxyConfig.class.getClassLoader(), new Class<?>[]{ProxyConfig.class}, (p, m, a) -> false);
	}
	public String getName() { return null; }
	public String getVersion() { return null; }
	/**
	 * Always null here, even for a logged-in player, unlike BungeeCord, which finds the connected
	 * player by UUID.
	 */
	public ProxiedPlayer getPlayer(UUID uuid) { return null; }
	public Map<String, ServerInfo> getServers() { return null; }
	public ServerInfo getServerInfo(String name) { return null; }
	public ConfigurationAdapter getConfigurationAdapter() { return null; }
	public void setConfigurationAdapter(ConfigurationAdapter adapter) { }
	public ReconnectHandler getReconnectHandler() { return null; }
	public void setReconnectHandler(ReconnectHandler handler) { }
	public void stop() { }
	public void stop(String reason) { }
	public void registerChannel(String channel) { }
	public void unregisterChannel(String channel) { }
	public Collection<String> getChannels() { return null; }
	public String getGameVersion() { return null; }
	public int getProtocolVersion() { return 0; }
	public ServerInfo constructServerInfo(String name, InetSocketAddress address, String motd, boolean restricted) { return null; }
	public ServerInfo constructServerInfo(String name, SocketAddress address, String motd, boolean restricted) { return null; }
	public File getPluginsFolder() { return null; }
	public TaskScheduler getScheduler() { return null; }
	/**
	 * Always 0 here, whereas BungeeCord counts the connected players.
	 */
	public int getOnlineCount() { return 0; }
	public void broadcast(String message) { }
	public void broadcast(BaseComponent... message) { }
	public void broadcast(BaseComponent message) { }
	public Collection<ProxiedPlayer> matchPlayer(String name) { return null; }
	public Title createTitle() { return null; }
	public Unsafe unsafe() { return null; }
	
}
