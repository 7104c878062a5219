package pp.elvodex.credit.liveness.viewmodel

/**
 * Top-level const, so its value is inlined wherever it is used.
 */
const val maxRetryCount = 3
