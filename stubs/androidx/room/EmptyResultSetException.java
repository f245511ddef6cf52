// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (served only by Google's
// repository): what a Room query returning a Single throws when it finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
