/*
 * Inherits all of androidx FileProvider's behaviour without overriding anything.
 */
package com.jalnovio.xlcs;

import androidx.core.content.FileProvider;

public class GameFileProvider extends FileProvider {

}
