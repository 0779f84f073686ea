/*
 * Declares callbacks that report counts of bytes sent and bytes received.
 */
package zw.co.mobility.advert;

public interface TransferListener {

	public abstract void onBytesSent(int bytes);

	public abstract void onBytesReceived(int bytes);

}
