/*
 * Maps each group name to the class that registers that group's routes, so a group's table is
 * filled only through its class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lexiaotu_5 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key "App" must match the group class whose routes all carry the group name "app".
    routes.put("App", ARouter$$Group$$App.class);
    routes.put("Irp", ARouter$$Group$$Irp.class);
  }
}
