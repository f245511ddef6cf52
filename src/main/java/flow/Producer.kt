package flow

/** What an ads.companion.ComponentFactory makes from an ad's info (MediaUtils makes an admute.InfoProducer). */
interface Producer
