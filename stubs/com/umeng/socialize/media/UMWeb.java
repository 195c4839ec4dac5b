// Stand-in for UMeng share's UMWeb (not served here): the link, title, text and thumbnail URL of a web share.
package com.umeng.socialize.media;

public class UMWeb {
    public final String url;
    public String title;
    public String description;
    public String thumb;

    public UMWeb(String url) {
        this.url = url;
    }
}
