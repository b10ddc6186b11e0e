package app.room;

/**
 * The database module the singleton component is built with; it has no state (the database itself
 * comes from LocalDatabase.getInstance).
 */
public final class RoomModule {
}
