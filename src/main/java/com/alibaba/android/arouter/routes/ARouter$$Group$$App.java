/*
 * Fills the map ARouter hands in with the seven routes of the "app" group, keyed by path. Each
 * entry pairs a target class with its route type, a lowercased copy of the path, the group name
 * and a map of declared parameters. Five routes point at fragments and two at activities, so a
 * caller gets a fragment instance or an activity launch depending on the entry found.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalsator.a5.lexiaotu.layer.blayer.main.MainFragment;
import com.zalsator.a5.lexiaotu.layer.clayer.all.AllFragment;
import com.zalsator.a5.lexiaotu.layer.clayer.home.HomeFragment;
import com.zalsator.a5.lexiaotu.layer.clayer.me.MeFragment;
import com.zalsator.a5.lexiaotu.layer.clayer.memo.MemoFragment;
import com.zalsator.a5.lexiaotu.layer.dlayer.luyin.LuyinActivity;
import com.zalsator.a5.lexiaotu.layer.dlayer.play.PlayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$App implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the stored path is lowercased; a null parameter map means
    // the route declares no parameters.
    atlas.put("/App/Blayer/Main", RouteMeta.build(RouteType.FRAGMENT, MainFragment.class, "/app/blayer/main", "app", null, -1, -2147483648));
    // The anonymous HashMap subclass declares a single parameter, "title", with its type code;
    // Home does the same.
    atlas.put("/App/Clayer/All", RouteMeta.build(RouteType.FRAGMENT, AllFragment.class, "/app/clayer/all", "app", new HashMap<String, Integer>() {{put("title", 8); }}, -1, -2147483648));
    atlas.put("/App/Clayer/Home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/app/clayer/home", "app", new HashMap<String, Integer>() {{put("title", 8); }}, -1, -2147483648));
    atlas.put("/App/Clayer/Me", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/app/clayer/me", "app", null, -1, -2147483648));
    atlas.put("/App/Clayer/Memo", RouteMeta.build(RouteType.FRAGMENT, MemoFragment.class, "/app/clayer/memo", "app", null, -1, -2147483648));
    atlas.put("/App/RDLAYER/Luyin", RouteMeta.build(RouteType.ACTIVITY, LuyinActivity.class, "/app/rdlayer/luyin", "app", null, -1, -2147483648));
    // Play is the only activity route with a declared parameter, "fileID".
    atlas.put("/App/RDLAYER/Play", RouteMeta.build(RouteType.ACTIVITY, PlayActivity.class, "/app/rdlayer/play", "app", new HashMap<String, Integer>() {{put("fileID", 8); }}, -1, -2147483648));
  }
}
