// Small stand-in replacement of ConvenientBanner's CBViewHolderCreator for this project (written
// from its callers): makes the Holder of each banner page.
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
