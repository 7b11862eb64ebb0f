// Stand-in for MobArena's Msg: its messages.
package com.garbagemule.MobArena;

public enum Msg {
	LOBBY_PICK_CLASS("&cYou must first pick a class!");

	final String text;

	Msg(String text) { this.text = text; }

	@Override
	public String toString() { return text; }
}
