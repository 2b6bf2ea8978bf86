/*
 * Registers four activity routes of group "irp" into the map that ARouter passes in: the main
 * page, feedback, web and about pages. Each key is the mixed-case path that callers build, while
 * the RouteMeta carries the lower-cased form of the same path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.special.integration.layer.alayer.main.MainActivity;
import com.special.integration.layer.rdlayer.AboutusActivity;
import com.special.integration.layer.rdlayer.FeedBackActivity;
import com.special.integration.layer.rdlayer.WebActivity;

import java.util.Map;

/**
 * Fills the atlas with the routes of the "Irp" group: the main page and the pages of the Me tab.
 */
public class ARouter$$Group$$Irp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A call to build("/Irp/Alayer/Main") finds this entry by its exact key; the last two
    // arguments are the same for all four routes.
    atlas.put("/Irp/Alayer/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/irp/alayer/main", "irp", null, -1, -2147483648));
    atlas.put("/Irp/RDLAYER/FeedBack", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/irp/rdlayer/feedback", "irp", null, -1, -2147483648));
    atlas.put("/Irp/RDLAYER/Web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/irp/rdlayer/web", "irp", null, -1, -2147483648));
    atlas.put("/Irp/RDLAYER/Aboutus", RouteMeta.build(RouteType.ACTIVITY, AboutusActivity.class, "/irp/rdlayer/aboutus", "irp", null, -1, -2147483648));
  }
}
