/*
 * Declares one method through which an implementer hands out its Config.
 */
package app.config;

import app.configdata.Config;

public interface ConfigHolder {

  Config getConfig();
}
