/* Stand-in for the billing SDK's native library libmegjb, which is not rebuilt here: it only has
   to load, and exports nothing. */
