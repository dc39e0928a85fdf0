/*
 * Groups two keys and an initialization vector. The constructor fills them with zeroed arrays of
 * 32, 32 and 16 bytes, the getters return the stored arrays themselves so writes by a caller
 * change the bundle, and the setters replace an array with no length check.
 */
package nexo;

/**
* Holds two 32-byte keys and a 16-byte initialization vector.<br>
*/
public class KeyBundle {

	private byte[] secondKey;
	private byte[] firstKey;
	private byte[] initVector;
	
	public KeyBundle(){
		this.firstKey = new byte[32];
		this.secondKey = new byte[32];
		this.initVector = new byte[16];
	}

	public byte[] getSecondKey() {
		return secondKey;
	}

	public byte[] getFirstKey() {
		return firstKey;
	}

	public byte[] getInitVector() {
		return initVector;
	}

	public void setSecondKey(byte[] secondKey) {
		this.secondKey = secondKey;
	}

	public void setFirstKey(byte[] firstKey) {
		this.firstKey = firstKey;
	}


	public void setInitVector(byte[] initVector) {
		this.initVector = initVector;
	}
}
