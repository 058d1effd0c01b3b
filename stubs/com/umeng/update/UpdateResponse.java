// Stand-in for the Umeng update SDK's UpdateResponse; the stand-in agent never offers an update.
package com.umeng.update;

public class UpdateResponse {
}
