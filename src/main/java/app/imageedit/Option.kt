package app.imageedit

/** One step of an image edit (image_editor's options: colour, clip, ...). */
interface Option
