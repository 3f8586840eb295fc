package com.leaf.composelib.view

import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.leaf.composelib.ext.hsp
import com.leaf.composelib.ext.mdf
import com.leaf.composelib.ui.DefaultFrame
import com.talnemex.composeLib.R

@Composable
fun MyGlideImage(url:String?=null, data:UiImageData?=UiImageData(url), resId:Int = 0, placeholderResId:Int = R.mipmap.ic_rect,scale: ContentScale = ContentScale.Inside,
                 w:Int=100,h:Int=100,border:Int=0,radius:Int=0,
                 isReleaseOnDispose:Boolean=true,
                  borderColor: Color= Color.Black,
                 bgColor:Color=Color.Transparent
,     onModifier:(@Composable (Modifier)->Modifier)?=null,
                 // Other names callers use for the same settings; when given they win over the ones above.
                 contentScale: ContentScale?=null,
                 modifier:(@Composable (Modifier)->Modifier)?=null,
                 mdf:(@Composable Modifier.()->Modifier)?=null){
    val scale = contentScale ?: scale
    val modifierFun: (@Composable (Modifier)->Modifier)? = modifier ?: mdf?.let { f -> { base: Modifier -> base.f() } }
    // A non-null url inside data takes precedence; the url argument is used only when data or its
    // url is null.
    val urlReal = data?.url?:url ;

    // A plain local, rebuilt each composition: kept in state, the write below of a new modifier
    // chain would invalidate this composition again and again.
    var baseModifier: Modifier = Modifier.fillMaxSize()

    // A fixed size needs both w and h positive; otherwise the box keeps filling its parent.
    if(w>0&&h>0){
         baseModifier = Modifier.size(w.dp,h.dp)
    }
    // Keyed on border, borderColor and radius so the lambda is rebuilt only when one of them
    // changes. A border of 0 returns the modifier unchanged.
    val borderModifier = remember(border,borderColor,radius) {{ initialValue: Modifier ->
        initialValue.composed {
            if(border > 0 ) this.border(width = border.dp,borderColor,shape = RoundedCornerShape(radius.dp)) else this
        }
    }}
    // A caller's modifier starts from an empty one, so the size it sets wins; w x h then fills in
    // what it leaves open.
    val cmd = onModifier?.invoke(Modifier) ?: modifierFun?.invoke(Modifier)
    if(cmd != null) baseModifier = cmd.then(if(w>0&&h>0) baseModifier else Modifier)
    // The order is background, then border, then clip, all on the outer box with the same corner
    // radius.
    val cmd3 = baseModifier.background( bgColor,shape = RoundedCornerShape(radius.dp))
    val cmd4 = cmd3.composed { borderModifier(this) }
    val boxModifier = cmd4.clip(RoundedCornerShape(radius.hsp))
    // The box hands its size down as min constraints: a sized box is filled, an unsized one
    // shows the image at its own size.
    Box(boxModifier, propagateMinConstraints = true){
        if(resId>0){
            Image(painter = painterResource(id = resId),
                contentDescription = "",
                modifier = Modifier.padding(border.hsp).clip(RoundedCornerShape(radius.hsp)),
                contentScale = scale)
        }

        // no local resource: load the url instead
        if(resId<1)
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(data = urlReal)
                    .crossfade(true).build(),
                placeholder = painterResource(placeholderResId),
                contentDescription = "",
                modifier = Modifier
                    .padding(border.hsp)
                    .clip(RoundedCornerShape(radius.hsp)),
                contentScale = scale
            )
    }
}


@Composable
fun MyResourceImage(  resId:Int = R.mipmap.poke002,scale: ContentScale = ContentScale.Inside,
                 w:Int=0,h:Int=0,border:Int=0,radius:Int=0,
                     borderColor: Color= Color.Black,
                     bgColor:Color=Color.Transparent,onModifier:(@Composable (Modifier)->Modifier)?=null,
                     // Other names callers use for the same settings; when given they win over the ones above.
                     id:Int=0,res:Int=0,width:Int=0,height:Int=0,contentScale: ContentScale?=null,
                     modifier:(@Composable (Modifier)->Modifier)?=null,
                     mdf:(@Composable Modifier.()->Modifier)?=null){
    val resId = if(id>0) id else if(res>0) res else resId
    val w = if(width>0) width else w
    val h = if(height>0) height else h
    val scale = contentScale ?: scale
    val modifierFun: (@Composable (Modifier)->Modifier)? = modifier ?: mdf?.let { f -> { base: Modifier -> base.f() } }

    var baseModifier: Modifier = Modifier.fillMaxSize()

    if(w>0&&h>0){
        baseModifier = Modifier.size(w.dp,h.dp)
    }
    val borderModifier = remember(border,borderColor,radius) {{ initialValue: Modifier ->
        initialValue.composed {
           if(border > 0 ) this.border(width = border.dp,borderColor,shape = RoundedCornerShape(radius.dp)) else this
        }
    }}
    // A caller's modifier starts from an empty one, so the image is what it says ({ this } keeps
    // the image's own size); w x h then fills in what it leaves open. Without one the base stays.
    val cmd = onModifier?.invoke(Modifier) ?: modifierFun?.invoke(Modifier)
    val cmd2 = if(cmd is Modifier) cmd.then(if(w>0&&h>0) baseModifier else Modifier) else baseModifier
    val cmd3 = cmd2.background( bgColor,shape = RoundedCornerShape(radius.dp))
    val cmd4 = cmd3.composed { borderModifier(this) }
    baseModifier = cmd4.clip(RoundedCornerShape(radius.hsp))

    Box(baseModifier, propagateMinConstraints = true){
        if(resId>0){
            Image(painter = painterResource(id = resId),
                contentDescription = "",
                modifier = Modifier
                    .padding(border.hsp)
                    .clip(RoundedCornerShape(radius.hsp)),
                contentScale = scale)
        }


    }
}

/**
 * Shows an animated gif loaded through Coil from [data].
 */
@Composable
fun MyGifImage(data:Any,scale: ContentScale = ContentScale.Inside,w:Int=0,h:Int=0,onModifier:(Modifier)->Modifier={it}){
    val context = LocalContext.current

    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= 28) {
                // ImageDecoder exists from API 28 and decodes animated GIFs itself; older devices
                // need Coil's GifDecoder for the frames to animate.
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(data)
            .size(Size.ORIGINAL)
            .build(),
        imageLoader
    )


    Image(
        painter = painter,
        contentDescription = null,

        modifier = onModifier(
            mdf.composed { if(w>0 && h>0) this.size(w.dp,h.dp) else this }
        ),
        contentScale = scale)
}

@Composable
fun MyBitmapImage(bitmap: Bitmap,scale: ContentScale = ContentScale.Inside,w:Int=0,h:Int=0,onModifier:(Modifier)->Modifier={it}){


    Image(
        bitmap =bitmap.asImageBitmap(),
        contentDescription = null,

        modifier = onModifier(
            mdf.composed { if(w>0 && h>0) this.size(w.dp,h.dp) else this }
        ),
        contentScale = scale)
}

@Composable
@Preview
fun mzImagePreview(){
    DefaultFrame {
        // RoundedCornerShape caps each corner at half the smaller side, so radius 300 on a 300x300
        // box gives 150dp corners, a circle.
        MyResourceImage(resId = com.talnemex.composeLib.R.mipmap.img001, w = 300,h=300,borderColor = Color.Green,border = 10,radius=300,bgColor= Color.DarkGray)
    }
}
