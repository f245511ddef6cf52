package vast

import xml.XmlHelper

/**
 * XML parsing hooks used for [InLineAd].
 */
class InLinePropertyRefs : XmlHelper
