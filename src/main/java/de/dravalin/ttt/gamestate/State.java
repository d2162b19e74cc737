package de.dravalin.ttt.gamestate;

/**
 * Enum zur abfrage der Spielphasen
 */
public enum State {
	
	/**
	 * Lobbyphase, in der gewartet wird
	 */
	LOBBYPHASE, 
	
	/**
	 * Schutzzeit Phase
	 */
	SCHUTZPHASE, 
	
	/**
	 * Ingame Phase, in der gespielt wird
	 */
	INGAME, 
	
	/**
	 * Restart Phase
	 */
	RESTART;

}
