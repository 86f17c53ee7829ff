// Stand-in for the JPush SDK's tag-setting callback: told the result code (0 done) and the tags kept.
package cn.jpush.android.api;

import java.util.Set;

public interface TagsCallback {
	/**
	 * JPush's TagAliasCallback also gets the alias.
	 */
	void gotResult(int code, Set<String> tags);
}
