// Stand-in for the LoadMoreUIHandler interface of the cn.droidlover.xrecyclerview list library,
// written from the app's calls alone (atv/NoMoreView implements it).
package cn.droidlover.xrecyclerview;

/**
 * A load-more footer: told when a page starts loading and when loading ends.
 */
public interface LoadMoreUIHandler {
    void onLoading();

    void onLoadFinish(boolean hasMore);
}
