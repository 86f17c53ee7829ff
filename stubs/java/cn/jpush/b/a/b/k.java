// Stand-in for the JPush SDK's request base: a request builds its packet for a sequence number and session id.
package cn.jpush.b.a.b;

public abstract class k {

	abstract j a(long seq, String sid);
}
