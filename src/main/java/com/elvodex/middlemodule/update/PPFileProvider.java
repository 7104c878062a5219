/*
 * Subclasses FileProvider without adding any behaviour.
 */
package com.elvodex.middlemodule.update;

import androidx.core.content.FileProvider;

public class PPFileProvider extends FileProvider {
}
