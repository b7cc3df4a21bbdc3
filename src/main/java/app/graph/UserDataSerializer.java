package app.graph;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Strategy interface for serializing and deserializing abstract user data.
 */
public interface UserDataSerializer {

	/**
   * Writes user data object to output stream.
   *
   * @param graph      the owner of the user data object
   * @param userData   the user data object to store
   * @param outStream  the output stream to write to
   *
   * @exception IOException thrown on problems with writing to provided stream
   */
	public void storeUserData(GraphData graph,
                            Object userData,
                            ObjectOutputStream outStream)
            						  throws IOException;

  /**
   * Reads user data object from input stream.
   *
   * @param graph      the owner of the new user data object
   * @param inStream   the input stream to read from
   *
   * @exception IOException thrown on problems with reading from provided stream
   */
	public Object readUserData(GraphData graph,
                             ObjectInputStream inStream)
                            throws IOException;

  /**
   * Copies user data object from one owner to another.
   *
   * @param oldGraph old owner
   * @param userData user data object of the old owner
   * @param newGraph new owner
   *
   * @return a new user data object for the new owner
   */
  public Object copyUserData(GraphData oldGraph,
                              Object userData,
                              GraphData newGraph);
}
