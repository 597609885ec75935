/*
 * Pairs a connected player with a staff-chat flag that starts false, so each new login begins with
 * staff chat off.
 */
package VelneTro.Utils;

import net.md_5.bungee.api.connection.ProxiedPlayer;

public class User {

	private final ProxiedPlayer pl;
	private boolean staffchaton;
	
	public User(ProxiedPlayer pl) {
		this.pl = pl;
	}
	
	public ProxiedPlayer getPlayer() {
		return this.pl;
	}
	
	public boolean hasStaffChatToggled() {
		return staffchaton;
	}
	
	public void setStaffChatToggled(boolean staffchaton) {
		this.staffchaton = staffchaton;
	}
	
}
