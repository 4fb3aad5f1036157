package ai.zile.app.login.web;

/**
 * The object LoginWebViewActivity hands to the privacy page's scripts (DWebView's default
 * namespace). The page calls no app method that this version knows of.
 */
public class JsBridge {
}
